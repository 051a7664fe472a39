/*
 * Declares four POST calls for Retrofit to implement as suspend functions. The first three share
 * the pepper-mall-rest path prefix and the last uses barfi-web, each relative to the same base
 * URL.
 */
package unnamed

import com.aig.pepper.barfi.vo.BarfiChatGift
import com.aig.pepper.proto.MallImUnlock
import com.aig.pepper.proto.MallImUnlockStatus
import com.aig.pepper.proto.UnlockCoupon
import retrofit2.Response
import retrofit2.http.POST

/**
 * Each call suspends until an Response wraps the typed protobuf response for the path in its
 * annotation.
 */
interface MallApiService {

    /**
     * 商城未使用的优惠券数量
     */
    @POST("pepper-mall-rest/coupon/getNotUsedCouponCount")
    suspend fun notUsedCouponCount(
        @Body req: UnlockCoupon.Req,
    ): Response<UnlockCoupon.Resp>

    /**
     * Because the result is a Response, non-2xx replies come back as values to inspect rather than
     * as thrown exceptions.
     */
    @POST("pepper-mall-rest/mall/im/unlock")
    suspend fun unlock(
        @Body request: MallImUnlock.MallImUnlockReq
    ): Response<MallImUnlock.MallImUnlockRes>

    /**
     * Uses the status path under the unlock path, with its own request and response types.
     */
    @POST("pepper-mall-rest/mall/im/unlock/status")
    suspend fun unlockStatus(
        @Body request: MallImUnlockStatus.MallImUnlockStatusReq
    ): Response<MallImUnlockStatus.MallImUnlockStatusRes>

    @POST("barfi-web/barfi/chat/gift")
    suspend fun chatGift(
        @Body req: BarfiChatGift.Req,
    ): Response<BarfiChatGift.Res>

}
