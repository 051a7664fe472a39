/*
 * Turns a protobuf friend-list response into plain fields and maps each entry to a FriendEntity,
 * converting its age and friend values to strings.
 */
package unnamed

import com.aig.pepper.proto.FriendList

class FriendListResult(pb: FriendList.FriendListRes) {
    var code: Int = pb.code
    var msg: String? = pb.msg
    var friends: List<FriendEntity> = pb.infosList.map {
        FriendEntity().apply {
            uid = it.uid
            username = it.username
            avatar = it.avatar
            gender = it.gender
            age = it.age.toString()
            signature = it.signature
            country = it.country
            friend = it.friend.toString()
        }
    }.toMutableList()
}
