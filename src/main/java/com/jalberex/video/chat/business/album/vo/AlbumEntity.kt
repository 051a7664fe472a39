package com.jalberex.video.chat.business.album.vo

/**
 * One photo or video of a user's album; a video shows its cover.
 */
class AlbumEntity(
    var url: String,
    var type: Int,
    var cover: String = "",
) {
    constructor(url: String, type: AlbumType, cover: String = "") : this(url, type.type, cover)

    /** The album the photo belongs to, which is bought as a whole. */
    var albumId: String? = null
}
