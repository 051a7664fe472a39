package unnamed

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import com.cig.log.PPLog

/**
 * A video player (the device's MediaPlayer) shown in a view: bound to its container, prepared
 * with a URL, then started, muted or turned up; the prepared listener runs once the video can play.
 */
class PlayerHolder {
    private val player = MediaPlayer()
    private var onPrepared: (() -> Unit)? = null

    init {
        player.setOnPreparedListener { onPrepared?.invoke() }
        player.isLooping = true
    }

    /** Shows the video in [container], in a TextureView of its size. */
    fun bindView(container: ViewGroup) {
        val view = TextureView(container.context)
        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var current: Surface? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                current?.release()
                current = Surface(surface)
                player.setSurface(current)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player.setSurface(null)
                current?.release()
                current = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setOnPreparedListener(listener: () -> Unit) {
        onPrepared = listener
    }

    /** Loads [url]; a video that cannot be loaded is logged and never prepared. */
    fun prepare(url: String) {
        try {
            player.reset()
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            PPLog.e("PlayerHolder", "prepare $url: $e")
        }
    }

    fun start() = player.start()

    fun mute() = setVolume(0f)

    fun setVolume(volume: Float) = player.setVolume(volume, volume)

    fun release() = player.release()
}
