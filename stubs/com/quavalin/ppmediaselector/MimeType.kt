/*
 * Stand-in for the maker's media picker module (com.quavalin.ppmediaselector), which no registry
 * serves: the media types a pick may offer.
 */
package com.quavalin.ppmediaselector

import java.util.EnumSet

enum class MimeType(val mimeTypeName: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    WEBM("video/webm");

    companion object {
        @JvmStatic
        fun ofAll(): MutableSet<MimeType> = EnumSet.allOf(MimeType::class.java)

        @JvmStatic
        fun ofImage(): MutableSet<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        fun of(mimeTypeName: String?): MimeType? = values().firstOrNull { it.mimeTypeName == mimeTypeName }
    }
}
