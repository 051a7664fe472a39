package com.jalberex.video.chat.camera.face.vo

/**
 * The face check of a call, as its match or call message set it: [time] is the seconds without a
 * face before the partner is told (0 or less: no check), for call [multiLiveId] with [chatWithId].
 */
data class NoFaceBlurConfigVo(val time: Int, val multiLiveId: Long, val chatWithId: Long)

/** Whether the call's face status is sent to the partner. */
val NoFaceBlurConfigVo.isOpenPostFeature: Boolean get() = time > 0
