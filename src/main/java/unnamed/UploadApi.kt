package unnamed

import com.aig.pepper.proto.UploadPresigeUrl
import com.aig.pepper.proto.UserMediaEdit
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the uploads, called on the uploader's own thread: the presigned address for
 * a file, and the media edit that makes an uploaded video the user's intro video.
 */
interface UploadApi {
    @POST("user-web/user/upload/presige/url")
    fun presigeUrl(@Body request: UploadPresigeUrl.PresigeUrlReq): Call<UploadPresigeUrl.PresigeUrlRes>

    @POST("user-web/user/media/edit")
    fun mediaEdit(@Body request: UserMediaEdit.UserMediaEditReq): Call<UserMediaEdit.UserMediaEditRes>
}
