package com.jalberex.video.chat.business.splash.vo

import com.aig.pepper.proto.BannerList

/** The banner list answer, as the app's pages get it. */
class BannerListEntity(val res: BannerList.BannerListRes)
