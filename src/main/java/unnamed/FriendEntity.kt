package unnamed

/**
 * A friend of the friend list, as [FriendListResult] copies it from the server's answer.
 */
class FriendEntity {
    var uid: Long = 0
    var username: String? = null
    var avatar: String? = null
    var gender: Int = 0
    var age: String? = null
    var signature: String? = null
    var country: String? = null
    var friend: String? = null
}
