package com.jalberex.video.chat.business.album.publish

/**
 * The extras of a video recording: what the recorder is asked to record, and the recorded video
 * and cover it hands back.
 */
object VideoPublishFragment {
    const val KEY_RECORD_TYPE = "record_type"
    const val KEY_IS_ALBUM = "is_album"
    const val KEY_PRINCESS_RECORD = "princess_record"
    const val KEY_VIDEO_PATH = "video_path"
    const val KEY_COVER_PATH = "cover_path"

    /** False: the recorded video file may be deleted once it is uploaded. */
    const val KEY_KEEP_VIDEO_FILE = "keep_video_file"

    /** A princess's intro video. */
    const val RECORD_TYPE_PRINCESS = 3
}
