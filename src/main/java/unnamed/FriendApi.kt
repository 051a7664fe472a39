/*
 * Retrofit interface for the friend endpoints. Each method POSTs a protobuf request body to a path
 * relative to the base URL. It returns LiveData wrapping ApiResponse, so the Retrofit instance
 * needs a call adapter that produces LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.FriendAdd
import com.aig.pepper.proto.FriendCanAdd
import com.aig.pepper.proto.FriendCancel
import com.aig.pepper.proto.FriendList
import com.aig.pepper.proto.FriendSearch
import retrofit2.http.Body
import retrofit2.http.POST

interface FriendApi {

    @POST("follow-web/friend/cancel")
    fun cancelFriendRequest(@Body request: FriendCancel.FriendCancelReq): LiveData<ApiResponse<FriendCancel.FriendCancelRes>>

    @POST("follow-web/friend/add")
    fun addFriend(@Body request: FriendAdd.FriendAddReq): LiveData<ApiResponse<FriendAdd.FriendAddRes>>

    @POST("follow-web/friend/searchUser")
    fun searchUser(@Body request: FriendSearch.FriendSearchReq): LiveData<ApiResponse<FriendSearch.FriendSearchRes>>

    @POST("follow-web/friend/list")
    fun listFriends(@Body request: FriendList.FriendListReq): LiveData<ApiResponse<FriendList.FriendListRes>>

    /**
     * This call uses the FriendAddReq and FriendAddRes types nested in FriendCanAdd, not those in
     * FriendAdd.
     */
    @POST("follow-web/friend/canAdd")
    fun canAddFriend(@Body request: FriendCanAdd.FriendAddReq): LiveData<ApiResponse<FriendCanAdd.FriendAddRes>>
}
