package com.jalberex.video.chat.camera.face.vo

/**
 * A call that the user's face status is sent to: its id, the partner, and the size of the camera
 * texture the face is looked for in.
 */
data class NoFacePostCallBackWrapper(
    val multiLiveId: Long,
    val oppositeUid: Long,
    val providerTextureWidth: () -> Int,
    val providerTextureHeight: () -> Int
)
