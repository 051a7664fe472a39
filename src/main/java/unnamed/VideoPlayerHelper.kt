package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.VideoView
import com.jalberex.video.chat.business.album.vo.AlbumEntity

/**
 * Plays an album video in a container view, looping, and reports the played position to
 * [mPlayLoadCallback] every [PROGRESS_INTERVAL_MS] while it plays.
 */
class VideoPlayerHelper {

    interface PlayLoadCallback {
        fun onPlayProgress(currentPosition: Long)
    }

    var mPlayLoadCallback: PlayLoadCallback? = null

    private var videoView: VideoView? = null

    private val handler = Handler(Looper.getMainLooper())

    private val progress = object : Runnable {
        override fun run() {
            val view = videoView ?: return
            if (view.isPlaying) mPlayLoadCallback?.onPlayProgress(view.currentPosition.toLong())
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    fun initPlayer(context: Context) {
        videoView = VideoView(context).apply {
            setOnPreparedListener { it.isLooping = true }
        }
    }

    /** Puts the player on top of the container's views, filling it, with the entity's video. */
    fun bindView(view: ViewGroup, entity: AlbumEntity) {
        val player = videoView ?: return
        (player.parent as? ViewGroup)?.removeView(player)
        view.addView(player, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        player.setVideoURI(Uri.parse(entity.url))
    }

    fun startPlay() {
        videoView?.start()
        handler.removeCallbacks(progress)
        handler.post(progress)
    }

    fun pausePlay() {
        videoView?.pause()
        handler.removeCallbacks(progress)
    }

    /** Stops the video and takes the player out of its container. */
    fun release() {
        handler.removeCallbacks(progress)
        videoView?.let { player ->
            player.stopPlayback()
            (player.parent as? ViewGroup)?.removeView(player)
        }
        videoView = null
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 500L
    }
}
