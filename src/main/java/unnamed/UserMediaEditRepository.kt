/*
 * Submits a user media edit through KvSource and exposes the result as LiveData of Resource. Each
 * call builds a new SNBResource that runs on the injected executors.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.aig.pepper.proto.UserMediaEdit
import com.jalberex.video.chat.api.SNBResource
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UserMediaEditRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: KvSource,
) {
    fun editUserMedia(
        request: UserMediaEdit.UserMediaEditReq
    ): LiveData<Resource<UserMediaEdit.UserMediaEditRes>> {
        return object :
            SNBResource<UserMediaEdit.UserMediaEditRes, UserMediaEdit.UserMediaEditRes>(appExecutors) {
            /**
             * The response body is returned unchanged, which is why both type parameters are the
             * same response type.
             */
            override fun processResponse(response: ApiResponseBody<UserMediaEdit.UserMediaEditRes>): UserMediaEdit.UserMediaEditRes {
                return response.body
            }

            /**
             * Sends the request captured by editUserMedia through the service.
             */
            override fun createCall(): LiveData<ApiResponse<UserMediaEdit.UserMediaEditRes>> = service.editUserMedia(request)

        }.asLiveData()
    }

}
