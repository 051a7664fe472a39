/*
 * Stand-in for the maker's media picker module (com.quavalin.ppmediaselector), which no registry
 * serves: one picked media item as filters see it.
 */
package com.quavalin.ppmediaselector.internal.entity

import android.net.Uri

class Item(val uri: Uri, val mimeType: String?, val duration: Long) {
    val isVideo: Boolean
        get() = mimeType?.startsWith("video/") == true
}
