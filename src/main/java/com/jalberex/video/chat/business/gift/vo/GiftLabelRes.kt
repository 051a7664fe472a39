package com.jalberex.video.chat.business.gift.vo

import com.aig.pepper.proto.MallLabelGiftList

/** The gift labels of the mall, as the server gave them. */
class GiftLabelRes(val res: MallLabelGiftList.LabelGiftListRes)
