/*
 * Keeps at most one MediaPlayer at a time. play frees any earlier player through stop, builds a
 * new one wired to the caller's completion and error callbacks, and starts it when asynchronous
 * preparation finishes; stop and release both free it and clear the field.
 */
package unnamed

import android.media.MediaPlayer

/**
 * Plays one voice clip at a time from a path or URL. A new play stops the clip before it.
 */
class VoicePlayer {

    private var player: MediaPlayer? = null

    fun play(path: String, onDone: () -> Unit, onError: (MediaPlayer, Int, Int) -> Boolean) {
        stop()
        player = MediaPlayer().apply {
            setOnCompletionListener { onDone() }
            setOnErrorListener { mp, what, extra -> onError(mp, what, extra) }
            setOnPreparedListener { it.start() }
            try {
                setDataSource(path)
                prepareAsync()
            } catch (e: Exception) {
                // The catch sits inside apply, so the failed player is still stored and the next
                // stop frees it.
                onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            }
        }
    }

    fun isPlaying(): Boolean = try {
        player?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    fun stop() {
        player?.run {
            try {
                if (isPlaying) stop()
            } catch (e: IllegalStateException) {
            }
            release()
        }
        player = null
    }

    fun release() = stop()
}
