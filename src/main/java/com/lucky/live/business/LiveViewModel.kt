package com.lucky.live.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aig.pepper.proto.MallAllGiftList
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.gift.vo.LiveGiftEntity
import com.lucky.live.business.vo.GiftListEntity
import javax.inject.Inject
import unnamed.ApiResponse
import unnamed.AppExecutors
import unnamed.LiveRoomService
import unnamed.Resource

/** The live room's data: the mall's gifts. */
class LiveViewModel @Inject constructor(
    private val service: LiveRoomService,
    private val appExecutors: AppExecutors
) : ViewModel() {

    /** The gifts changed since [timestamp] (0: all of them). */
    fun getGifts(timestamp: Long): LiveData<Resource<GiftListEntity>> {
        return object : SNBResource<MallAllGiftList.AllGiftListRes, GiftListEntity>(appExecutors) {
            override fun convert(response: ApiResponse<MallAllGiftList.AllGiftListRes>): GiftListEntity =
                GiftListEntity(response.body.giftListList.mapTo(mutableListOf()) {
                    LiveGiftEntity(it.giftId, it.name, it.giftUrl, it.giftAnimUrl, it.audioUrl, it.m1, it.m2)
                }, response.body.timestamp)

            override fun createCall() =
                service.getAllGiftList(MallAllGiftList.AllGiftListReq.newBuilder().setTimestamp(timestamp).build())
        }.asLiveData()
    }
}
