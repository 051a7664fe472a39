package com.quavalin.ppcamerarecord.transcoder.format;

import android.media.MediaFormat;

/**
 * Stand-in for the maker's transcoder format interface (its recording module is not in the
 * first commit): the output formats a transcode asks for; null for a track that is passed through.
 */
public interface MediaFormatStrategy {
    MediaFormat createVideoOutputFormat(MediaFormat inputFormat);

    MediaFormat createAudioOutputFormat(MediaFormat inputFormat);
}
