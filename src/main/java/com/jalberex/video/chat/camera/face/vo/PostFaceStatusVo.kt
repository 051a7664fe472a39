package com.jalberex.video.chat.camera.face.vo

/** A face status sent to [oppositeUid] in call [multiLiveId]: type 1 a face, 2 none. */
data class PostFaceStatusVo(val oppositeUid: Long, val multiLiveId: Long, val type: Int)
