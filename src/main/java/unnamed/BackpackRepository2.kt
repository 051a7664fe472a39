/*
 * Fetches the mall backpack list through LocalCache and exposes it as observable Resource state.
 * SNBResource drives the call on AppExecutors, and this class only supplies the request and the
 * response mapping.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallBackpackShowList
import com.jalberex.video.chat.api.SNBResource
import javax.inject.Inject

/**
 * Repository of Backpack. Loads the backpack list and maps it to [BackpackData].
 */
@StabilityInferred(parameters = 0)
class BackpackRepository2 @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: LocalCache
) {
    fun loadBackpack(): LiveData<Resource<BackpackData>> {
        // A new SNBResource object is built on every call, so each caller gets its own LiveData
        // rather than a shared one.
        return object : SNBResource<MallBackpackShowList.Res, BackpackData>(appExecutors) {

            override fun createCall(): LiveData<ApiResult<MallBackpackShowList.Res>> {
                // The request has no fields set, so the default built message is sent.
                val build = MallBackpackShowList.Req.newBuilder().build()
                return service.mallBackpackShowList(build)
            }

            override fun processResponse(response: ApiSuccessResult<MallBackpackShowList.Res>): BackpackData {
                // Only success results reach this mapping, and the whole body is wrapped without
                // filtering.
                return BackpackData(response.body)
            }

        }.asLiveData()

    }
}
