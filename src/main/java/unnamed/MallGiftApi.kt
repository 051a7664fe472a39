package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallGiftAll
import com.aig.pepper.proto.MallGiftList
import com.aig.pepper.proto.MallIMGiftCheck
import com.aig.pepper.proto.MallIMGiftReceive
import com.aig.pepper.proto.MallIMGiftSend
import com.aig.pepper.proto.MallIMPrivateOrder
import com.aig.pepper.proto.MallImPrivatePay
import com.aig.pepper.proto.MallLabelGiftIdList
import com.aig.pepper.proto.MallLabelGiftList
import com.aig.pepper.proto.MallRenewVipGiftPack
import com.aig.pepper.proto.MallVideoRedpacketSend
import retrofit2.Response
import retrofit2.http.POST

/**
 * All paths share the pepper-mall-rest prefix. Most calls return LiveData of ApiResponse, while
 * the two Suspend variants are suspend functions returning Response instead. imGiftReceive and
 * imGiftReceiveSuspend use the same path and request type, so a change to that endpoint or its
 * request must be made in both. giftAll and giftList send no body. The private-chat flow has two
 * steps, imPrivateOrder and imPrivatePay, each with its own request and response types.
 */
interface MallGiftApi {


    /**
     * 续VIP Gift包
     */
    @POST("pepper-mall-rest/mall/renew/vip/gift/pack")
    fun renewVipGiftPack(@Body req: MallRenewVipGiftPack.Req): LiveData<ApiResponse<MallRenewVipGiftPack.Res>>
    /**
     * /mall/im/private/pay
     * 私密聊天支付
     */
    @POST("pepper-mall-rest/mall/im/private/pay")
    fun imPrivatePay(
        @Body
        req: MallImPrivatePay.MallIMPrivatePayReq
    ): LiveData<ApiResponse<MallImPrivatePay.MallIMPrivatePayRes>>

    /**
     * `/mall/im/gift/check`
     * IM聊天礼物使用检查
     */
    @POST("pepper-mall-rest/mall/im/gift/check")
    fun imGiftCheck(
        @Body
        giftCheckReq: MallIMGiftCheck.IMGiftCheckReq
    ): LiveData<ApiResponse<MallIMGiftCheck.IMGiftCheckRes>>

    /**
     * `/mall/gift/all`
     * 获取所有礼物列表
     */
    @POST("pepper-mall-rest/mall/gift/all")
    fun giftAll(): LiveData<ApiResponse<MallGiftAll.GiftAllRes>>

    /**
     * `/mall/im/gift/receive`
     * IM消息领取礼物
     */
    @POST("pepper-mall-rest/mall/im/gift/receive")
    suspend fun imGiftReceiveSuspend(
        @Body
        giftReceiveReq: MallIMGiftReceive.IMGiftReceiveReq
    ): Response<MallIMGiftReceive.IMGiftReceiveRes>

    /**
     * `/mall/im/gift/send`
     * IM聊天消息赠送礼物
     */
    @POST("pepper-mall-rest/mall/im/gift/send")
    suspend fun imGiftSendSuspend(
        @Body
        sendReq: MallIMGiftSend.IMGiftSendReq
    ): Response<MallIMGiftSend.IMGiftSendRes>

    /**
     * `/mall/im/private/order`
     * 预下单
     */
    @POST("pepper-mall-rest/mall/im/private/order")
    fun imPrivateOrder(
        @Body
        req: MallIMPrivateOrder.MallIMPrivateOrderReq
    ): LiveData<ApiResponse<MallIMPrivateOrder.MallIMPrivateOrderRes>>

    /**
     * IM消息领取礼物
     */
    @POST("pepper-mall-rest/mall/im/gift/receive")
    fun imGiftReceive(
        @Body
        giftReceiveReq: MallIMGiftReceive.IMGiftReceiveReq
    ): LiveData<ApiResponse<MallIMGiftReceive.IMGiftReceiveRes>>

    /**
     * 标签礼物ID列表
     */
    @POST("pepper-mall-rest/mall/label/gift/id/list")
    fun labelGiftIdList(
        @Body request: MallLabelGiftIdList.Req
    ): LiveData<ApiResponse<MallLabelGiftIdList.Res>>

    /**
     * 发送视频红包
     */
    @POST("pepper-mall-rest/mall/video/redpacket/send")
    fun videoRedpacketSend(
        @Body
        req: MallVideoRedpacketSend.MallVideoRedpacketSendReq
    ): LiveData<ApiResponse<MallVideoRedpacketSend.MallVideoRedpacketSendRes>>

    /**
     * 获取礼物列表
     */
    @POST("pepper-mall-rest/mall/gift/list")
    fun giftList(): LiveData<ApiResponse<MallGiftList.GiftListRes>>

    /**
     * 获取标签礼物列表
     */
    @POST("pepper-mall-rest/mall/label/gift/list")
    fun labelGiftList(
        @Body request: MallLabelGiftList.LabelGiftListReq
    ): LiveData<ApiResponse<MallLabelGiftList.LabelGiftListRes>>

}
