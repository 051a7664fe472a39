/*
 * The kinds of album item, by code; AlbumEntity shows a VIDEO (2) by its cover.
 */
package com.jalberex.video.chat.business.album.vo

enum class AlbumType(val type: Int) {
    PTOTO(1),
    VIDEO(2),
}
