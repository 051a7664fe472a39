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

    /** Whether the album is bought (1) or not yet (0). */
    var buy: Int = 0

    /** The blur radius the photo is shown with (0: sharp). */
    var blur: Int = 0

    /** The image a cell shows: a photo itself, a video its cover. */
    val mergeUrl: String get() = if (type == AlbumType.VIDEO.type) cover else url
}
