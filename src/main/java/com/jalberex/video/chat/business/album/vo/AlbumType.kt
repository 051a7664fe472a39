package com.jalberex.video.chat.business.album.vo

/**
 * Kind of an album entry, with the code an entry stores.
 */
enum class AlbumType(val type: Int) {
    PTOTO(1),
    VIDEO(2)
}
