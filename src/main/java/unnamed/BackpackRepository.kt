/*
 * Exposes three backpack network requests as observable LiveData of Resource wrappers. Each method
 * builds an anonymous SNBResource bound to the shared appExecutors. Its createCall picks the
 * BackpackService endpoint, and its processResponse turns the response body into the value that is
 * emitted. asLiveData then hands that stream to the caller.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallBackpackGiftReceive
import com.aig.pepper.proto.MallBackpackGiftShowList
import com.aig.pepper.proto.MallBackpackShowList
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.mine.backpack.vo.BackPackGiftRes
import javax.inject.Inject

class BackpackRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: BackpackService
) {

    fun getGiftShowList(): LiveData<Resource<MallBackpackGiftShowList.Res>> {
        // Raw and result types match here, so processResponse passes the body through unchanged;
        // each call of this method builds a separate resource object.
        return object : SNBResource<MallBackpackGiftShowList.Res, MallBackpackGiftShowList.Res>(appExecutors) {
            override fun processResponse(response: ApiResponseBody<MallBackpackGiftShowList.Res>): MallBackpackGiftShowList.Res {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MallBackpackGiftShowList.Res>> {
                return service.giftShowList()
            }
        }.asLiveData()
    }

    fun receiveGift(): LiveData<Resource<BackPackGiftRes>> {
        return object : SNBResource<MallBackpackGiftReceive.Res, BackPackGiftRes>(appExecutors) {
            /**
             * The only mapping step in this class wraps the received proto body in
             * BackPackGiftRes, so observers see that wrapper rather than
             * MallBackpackGiftReceive.Res.
             */
            override fun processResponse(response: ApiResponseBody<MallBackpackGiftReceive.Res>): BackPackGiftRes {
                return BackPackGiftRes(response.body)
            }

            override fun createCall(): LiveData<ApiResponse<MallBackpackGiftReceive.Res>> {
                return service.giftReceive()
            }
        }.asLiveData()
    }

    fun getBackpackShowList(): LiveData<Resource<MallBackpackShowList.Res>> {
        return object : SNBResource<MallBackpackShowList.Res, MallBackpackShowList.Res>(appExecutors) {
            override fun processResponse(response: ApiResponseBody<MallBackpackShowList.Res>): MallBackpackShowList.Res {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MallBackpackShowList.Res>> {
                return service.backpackShowList()
            }
        }.asLiveData()
    }
}
