package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallBackpackGiftReceive
import com.aig.pepper.proto.MallBackpackGiftShowList
import com.aig.pepper.proto.MallBackpackShowList
import retrofit2.http.POST

/**
 * Retrofit service of BackpackRepository: the user's backpack, its gifts, and receiving the gifts
 * that wait for the user.
 */
interface BackpackService {
    @POST("pepper-mall-rest/mall/backpack/gift/list")
    fun giftShowList(): LiveData<ApiResponse<MallBackpackGiftShowList.Res>>

    @POST("pepper-mall-rest/mall/backpack/gift/receive")
    fun giftReceive(): LiveData<ApiResponse<MallBackpackGiftReceive.Res>>

    @POST("pepper-mall-rest/mall/backpack/list")
    fun backpackShowList(): LiveData<ApiResponse<MallBackpackShowList.Res>>
}
