/*
 * Builds a MallPayOrderReq from the caller's values and runs it through SNBResource. SNBResource
 * calls RechargeService.createOrder and returns the outcome as LiveData of a Resource, which the
 * caller observes.
 */
package com.jalberex.video.chat.business.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aig.pepper.proto.MallPayOrder
import com.jalberex.video.chat.api.SNBResource
import javax.inject.Inject
import unnamed.ApiResponse
import unnamed.AppExecutors
import unnamed.Resource

/**
 * The recharge pages' view model: places the orders that are then paid.
 */
class RechargeViewModel @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: RechargeService,
) : ViewModel() {

    /** Orders pay config [channelId] through [payType]; [isEntrance] marks an order placed again. */
    fun createOrder(channelId: String?, payType: String?, requestType: Int, isEntrance: Boolean): LiveData<Resource<MallPayOrder.MallPayOrderResp>> {
        // Proto builder setters do not accept null strings, so a null channel or pay type is sent
        // as an empty string.
        val request = MallPayOrder.MallPayOrderReq.newBuilder()
            .setChannelId(channelId ?: "")
            .setPayType(payType ?: "")
            .setRequestType(requestType)
            .setIsEntrance(isEntrance)
            .build()
        return object : SNBResource<MallPayOrder.MallPayOrderResp, MallPayOrder.MallPayOrderResp>(appExecutors) {
            // The response body is passed on unchanged as the resource's data; no mapping happens
            // here.
            override fun processResponse(response: ApiResponse<MallPayOrder.MallPayOrderResp>) = response.body

            override fun createCall() = service.createOrder(request)
        }.asLiveData()
    }
}
