package com.jalberex.video.chat.business.album.vo

/** A clip to play: the address it is stored under. */
class PlayerEntity(var realUrl: String? = null)
