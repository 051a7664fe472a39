/*
 * Declares the single POST call that places a mall pay order. The answer comes back as LiveData
 * wrapping an ApiResponse.
 */
package com.jalberex.video.chat.business.recharge

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallPayOrder
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ApiResponse

/**
 * Retrofit service of RechargeViewModel: places an order.
 */
interface RechargeService {
    @POST("pepper-mall-rest/mall/pay/order")
    fun createOrder(@Body request: MallPayOrder.MallPayOrderReq): LiveData<ApiResponse<MallPayOrder.MallPayOrderResp>>
}
