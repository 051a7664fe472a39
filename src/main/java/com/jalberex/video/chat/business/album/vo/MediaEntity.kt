package com.jalberex.video.chat.business.album.vo

import android.net.Uri

/**
 * A picked media file: its file:// path and the content uri it was picked as.
 */
class MediaEntity(val path: String, val uri: Uri)
