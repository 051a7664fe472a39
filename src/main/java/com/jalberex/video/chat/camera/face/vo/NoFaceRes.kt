package com.jalberex.video.chat.camera.face.vo

import com.aig.pepper.proto.NoFaceConfig

/** The no-face configuration answer, as the app's pages get it. */
class NoFaceRes(val res: NoFaceConfig.Res)
