package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.UserMediaEdit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of UserMediaEditRepository: sets the user's media (the intro video and its
 * cover), the same endpoint as [LocalCache.mediaEdit].
 */
interface KvSource {
    @POST("user-web/user/media/edit")
    fun editUserMedia(@Body request: UserMediaEdit.UserMediaEditReq): LiveData<ApiResponse<UserMediaEdit.UserMediaEditRes>>
}
