package com.jalberex.video.chat.business.album.vo

/**
 * One photo or video of an album: its address, its kind as an [AlbumType] code, and for a video
 * the cover image.
 */
class AlbumEntity(val url: String, albumType: AlbumType, val cover: String? = null) {
    val type: Int = albumType.type
}
