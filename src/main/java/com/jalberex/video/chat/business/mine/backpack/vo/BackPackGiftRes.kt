package com.jalberex.video.chat.business.mine.backpack.vo

import com.aig.pepper.proto.MallBackpackGiftReceive

/**
 * The answer to receiving the backpack gifts.
 */
class BackPackGiftRes(val res: MallBackpackGiftReceive.Res)
