package tv.danmaku.ijk.media.player

/**
 * Stand-in for ijkplayer's player interface (ijkplayer is not on Maven Central): the members the
 * app calls, and the listeners it sets.
 */
interface IMediaPlayer {
    fun start()

    fun stop()

    fun interface OnPreparedListener {
        fun onPrepared(mp: IMediaPlayer)
    }

    fun interface OnCompletionListener {
        fun onCompletion(mp: IMediaPlayer)
    }
}
