package unnamed

import com.aig.pepper.barfi.vo.BarfiChatGift
import com.aig.pepper.proto.MallImUnlock
import com.aig.pepper.proto.MallImUnlockStatus
import com.aig.pepper.proto.UnlockCoupon

/**
 * Each call suspends until an ApiResponse2 wraps the typed protobuf response for the path in its
 * annotation.
 */
interface MallApiService {

    /**
     * 商城未使用的优惠券数量
     */
    @RequestPath("pepper-mall-rest/coupon/getNotUsedCouponCount")
    suspend fun notUsedCouponCount(
        @RequestBodyParam req: UnlockCoupon.Req,
    ): ApiResponse2<UnlockCoupon.Resp>

    /**
     * The unlock request and its status check are separate endpoints that share the mall/im/unlock
     * path prefix.
     */
    @RequestPath("pepper-mall-rest/mall/im/unlock")
    suspend fun unlock(
        @RequestBodyParam request: MallImUnlock.MallImUnlockReq
    ): ApiResponse2<MallImUnlock.MallImUnlockRes>

    @RequestPath("pepper-mall-rest/mall/im/unlock/status")
    suspend fun unlockStatus(
        @RequestBodyParam request: MallImUnlockStatus.MallImUnlockStatusReq
    ): ApiResponse2<MallImUnlockStatus.MallImUnlockStatusRes>

    @RequestPath("barfi-web/barfi/chat/gift")
    suspend fun chatGift(
        @RequestBodyParam req: BarfiChatGift.Req,
    ): ApiResponse2<BarfiChatGift.Res>

}
