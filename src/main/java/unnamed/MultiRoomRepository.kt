/*
 * Gathers the multi-person room, gift and language requests behind one class that turns each
 * MultiRoomService call into a LiveData of Resource. Each method builds a new SNBResource, either
 * a named subclass or an anonymous object. Its createCall returns the service call and its convert
 * maps the ApiResponse data to the type the caller receives. The method then returns that
 * resource's asLiveData. The named subclasses receive this repository and reach the service
 * through its public service property. All of them share the injected AppExecutors.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallLabelGiftList
import com.aig.pepper.proto.MallLiveGiftSend.MallLiveGiftSendReq
import com.aig.pepper.proto.MallLiveGiftSend.MallLiveGiftSendRes
import com.aig.pepper.proto.MallVoiceRoomGiftSend
import com.aig.pepper.proto.MultiRoomAfresh.MultiRoomAfreshReq
import com.aig.pepper.proto.MultiRoomAfresh.MultiRoomAfreshRes
import com.aig.pepper.proto.MultiRoomAggree.MultiRoomAggreeReq
import com.aig.pepper.proto.MultiRoomAggree.MultiRoomAggreeRes
import com.aig.pepper.proto.MultiRoomApply.MultiRoomApplyReq
import com.aig.pepper.proto.MultiRoomClose.MultiRoomCloseReq
import com.aig.pepper.proto.MultiRoomClose.MultiRoomCloseRes
import com.aig.pepper.proto.MultiRoomInto.MultiRoomIntoReq
import com.aig.pepper.proto.MultiRoomInto.MultiRoomIntoRes
import com.aig.pepper.proto.MultiRoomInvite.MultiRoomInviteReq
import com.aig.pepper.proto.MultiRoomMute.MultiRoomMuteReq
import com.aig.pepper.proto.MultiRoomStart.MultiRoomStartReq
import com.aig.pepper.proto.MultiRoomStart.MultiRoomStartRes
import com.aig.pepper.proto.UserLanguageList.UserLanguageListReq
import com.aig.pepper.proto.UserLanguageList.UserLanguageListRes
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.gift.vo.GiftLabelRes
import com.lucky.voice.vo.MultiRoomAgreeEntity
import com.lucky.voice.vo.MultiRoomApplyEntity
import com.lucky.voice.vo.MultiRoomInviteEntity
import com.lucky.voice.vo.MultiRoomMuteEntity
import com.lucky.voice.vo.MultiVoiceIntoResEntity
import com.lucky.voice.vo.MultiVoiceStartResEntity
import com.lucky.voice.vo.VoiceGiftSendReq
import javax.inject.Inject

/**
 * The instance is created by injection. service stays public because the named resource classes
 * call repository.service themselves, and appExecutors is only passed on to each resource.
 */
class MultiRoomRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    val service: MultiRoomService
) {

    /**
     * Each call builds a fresh resource, so separate calls never share one LiveData.
     */
    fun applyMultiRoom(req: MultiRoomApplyReq): LiveData<Resource<MultiRoomApplyEntity>> {
        return MultiRoomApplyResource(req, this, appExecutors).asLiveData()
    }

    /**
     * Agree, start and into wrap the reply in an entity type. Close, language list and afresh
     * return the protobuf response as received.
     */
    fun agreeMultiRoom(request: MultiRoomAggreeReq): LiveData<Resource<MultiRoomAgreeEntity>> {
        return object : SNBResource<MultiRoomAggreeRes, MultiRoomAgreeEntity>(appExecutors) {
            override fun convert(response: ApiResponse<MultiRoomAggreeRes>): MultiRoomAgreeEntity {
                return MultiRoomAgreeEntity(response.data)
            }

            override fun createCall() = service.agree(request)
        }.asLiveData()
    }

    /**
     * MultiRoomInviteResource copies the invitee id and opt type from the request onto the
     * returned entity.
     */
    fun inviteMultiRoom(request: MultiRoomInviteReq): LiveData<Resource<MultiRoomInviteEntity>> {
        return MultiRoomInviteResource(request, this, appExecutors).asLiveData()

    }

    /**
     * MultiRoomMuteResource adds the request's mute id, mute type, opt type and index to the
     * returned entity.
     */
    fun muteMultiRoom(req: MultiRoomMuteReq): LiveData<Resource<MultiRoomMuteEntity>> {
        return MultiRoomMuteResource(req, this, appExecutors).asLiveData()
    }

    fun startMultiRoom(request: MultiRoomStartReq): LiveData<Resource<MultiVoiceStartResEntity>> {
        return object :
            SNBResource<MultiRoomStartRes, MultiVoiceStartResEntity>(appExecutors) {
            override fun convert(response: ApiResponse<MultiRoomStartRes>): MultiVoiceStartResEntity {
                return MultiVoiceStartResEntity(response.data)
            }

            override fun createCall() = service.start(request)
        }.asLiveData()
    }

    /**
     * The close reply passes through unconverted, so callers read the protobuf fields directly.
     */
    fun closeMultiRoom(request: MultiRoomCloseReq): LiveData<Resource<MultiRoomCloseRes>> {
        return object :
            SNBResource<MultiRoomCloseRes, MultiRoomCloseRes>(appExecutors) {
            override fun convert(response: ApiResponse<MultiRoomCloseRes>): MultiRoomCloseRes {
                return response.data
            }

            override fun createCall() = service.close(request)
        }.asLiveData()
    }

    fun intoMultiRoom(request: MultiRoomIntoReq): LiveData<Resource<MultiVoiceIntoResEntity>> {
        return object :
            SNBResource<MultiRoomIntoRes, MultiVoiceIntoResEntity>(appExecutors) {
            override fun convert(response: ApiResponse<MultiRoomIntoRes>): MultiVoiceIntoResEntity {
                return MultiVoiceIntoResEntity(response.data)
            }

            override fun createCall() = service.into(request)
        }.asLiveData()
    }

    /**
     * The language list needs no mapping, so convert returns the response data itself.
     */
    fun getUserLanguageList(request: UserLanguageListReq): LiveData<Resource<UserLanguageListRes>> {
        return object : SNBResource<UserLanguageListRes, UserLanguageListRes>(appExecutors) {
            override fun convert(response: ApiResponse<UserLanguageListRes>): UserLanguageListRes {
                return response.data
            }

            override fun createCall() = service.userLanguageList(request)
        }.asLiveData()
    }

    /**
     * Like close, the afresh reply is handed back exactly as the service returned it.
     */
    fun afreshMultiRoom(request: MultiRoomAfreshReq): LiveData<Resource<MultiRoomAfreshRes>> {
        return object : SNBResource<MultiRoomAfreshRes, MultiRoomAfreshRes>(appExecutors) {
            override fun convert(response: ApiResponse<MultiRoomAfreshRes>): MultiRoomAfreshRes {
                return response.data
            }

            override fun createCall() = service.afresh(request)
        }.asLiveData()

    }

    /**
     * The label gift list reply is wrapped in GiftLabelRes, which comes from the gift package
     * rather than the voice entity package.
     */
    fun getLabelGiftList(request: MallLabelGiftList.LabelGiftListReq): LiveData<Resource<GiftLabelRes>> {
        return object : SNBResource<MallLabelGiftList.LabelGiftListRes, GiftLabelRes>(appExecutors) {
            override fun convert(response: ApiResponse<MallLabelGiftList.LabelGiftListRes>): GiftLabelRes {
                return GiftLabelRes(response.data)
            }

            override fun createCall() = service.labelGiftList(request)
        }.asLiveData()
    }

    /**
     * updateUserLevel defaults to true, so a caller that omits it gets a level refresh after any
     * reply with code 0. Passing false skips the refresh.
     */
    fun sendLiveGift(
        request: MallLiveGiftSendReq,
        updateUserLevel: Boolean = true
    ): LiveData<Resource<MallLiveGiftSendRes>> {
        return MallLiveGiftSendResource(
            updateUserLevel,
            this,
            request,
            appExecutors
        ).asLiveData()
    }

    /**
     * This has the same default as sendLiveGift. The resource converts the VoiceGiftSendReq into a
     * protobuf request before it calls the service.
     */
    fun sendVoiceRoomGift(
        req: VoiceGiftSendReq,
        updateUserLevel: Boolean = true
    ): LiveData<Resource<MallVoiceRoomGiftSend.Res>> {
        return MallVoiceRoomGiftSendResource(updateUserLevel,this, req, appExecutors).asLiveData()
    }


}
