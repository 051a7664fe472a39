package tv.danmaku.ijk.media.player

import android.media.MediaPlayer

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (not on Maven Central; its player needs its native
 * library): hands each call on to android.media.MediaPlayer. No audio data is handed out, so
 * [setAudioDataCallbackEnable] only keeps the flag.
 */
class IjkMediaPlayer : IMediaPlayer {
    private val player = MediaPlayer()

    var isAudioDataCallbackEnabled = false
        private set

    fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener) =
        player.setOnPreparedListener { listener.onPrepared(this) }

    fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener) =
        player.setOnCompletionListener { listener.onCompletion(this) }

    fun setDataSource(path: String) = player.setDataSource(path)

    fun prepareAsync() = player.prepareAsync()

    override fun start() = player.start()

    fun pause() = player.pause()

    override fun stop() = player.stop()

    fun reset() = player.reset()

    fun release() = player.release()

    fun setAudioDataCallbackEnable(enable: Boolean) {
        isAudioDataCallbackEnabled = enable
    }
}
