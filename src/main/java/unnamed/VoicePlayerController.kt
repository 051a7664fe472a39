/*
 * Plays one voice clip for a bound view through an IjkMediaPlayer. Clicks toggle between preparing
 * and pausing, while a loading view and an animated or static icon show the state. The shared
 * paused flag ties the click path to the prepare and completion callbacks. bind must come before
 * startPlayback, since the URL comes from the bound entity.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.cig.log.PPLog
import com.jalberex.video.chat.business.album.vo.PlayerEntity
import com.cuteupro.videochat.R
import com.facebook.drawee.view.SimpleDraweeView
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VoicePlayerController : View.OnClickListener {

    private val mediaPlayer = IjkMediaPlayer()
    // null 表示尚未开始播放
    private var paused: Boolean? = null
    private var loadingView: View? = null
    private var voiceGifView: SimpleDraweeView? = null
    private var entity: PlayerEntity? = null

    /**
     * Listeners are set once per player and get this controller, so callbacks can read and write
     * its flag and views.
     */
    init {
        mediaPlayer.setOnPreparedListener { mp ->
            onPrepared(mediaPlayer, this, mp)
        }
        mediaPlayer.setOnCompletionListener { mp ->
            onCompletion(this, mp)
        }
    }

    fun bind(view: View, albumEntity: PlayerEntity) {
        entity = albumEntity
        loadingView = view.findViewById<View>(R.id.loading)
        voiceGifView = view.findViewById<SimpleDraweeView>(R.id.sdvVoiceGif)
        view.setOnClickListener(this)
    }

    fun reset() {
        mediaPlayer.stop()
        entity = null
        // The icon goes static before voiceGifView is cleared; otherwise the old view would keep
        // its animation.
        showStaticIcon()
        voiceGifView = null
        paused = null
        loadingView?.visibility = View.GONE
        loadingView = null
    }

    fun releasePlayer() {
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }
    }

    fun pause() {
        showStaticIcon()
        mediaPlayer.pause()
        paused = true
    }

    fun startPlayback() {
        if (!TextUtils.isEmpty(entity?.realUrl)) {
            // Playback starts only in onPrepared, because prepareAsync returns before the stream
            // is ready.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(MediaUrls.resolver.resolve(entity?.realUrl))
            mediaPlayer.prepareAsync()
            paused = false
            startGifAnimation()
            loadingView?.visibility = View.VISIBLE
        }
    }

    fun togglePlayback() {
        // Both null and true prepare again from the start; nothing resumes at the paused position.
        if (paused == false) {
            pause()
        } else {
            startPlayback()
        }
    }

    fun rebind(view: View, albumEntity: PlayerEntity) {
        reset()
        bind(view, albumEntity)
        startPlayback()
    }

    override fun onClick(v: View?) {
        // Taps during preparation are ignored, so preparation cannot be restarted.
        if (loadingView?.visibility == View.VISIBLE) {
            return
        }
        togglePlayback()
    }

    fun startGifAnimation() {
        (voiceGifView ?: return).loadAnimatedRes(R.mipmap.profile_voice_anim)
    }

    fun showStaticIcon() {
        voiceGifView?.setImageResource(R.mipmap.icon_voice_white)
    }

    companion object {
        private fun onPrepared(
            player: IjkMediaPlayer,
            controller: VoicePlayerController,
            mp: IMediaPlayer
        ) {
            player.setAudioDataCallbackEnable(true)
            controller.loadingView?.visibility = View.GONE
            // A pause during preparation sets the flag to true, so the prepared clip stays silent.
            if (controller.paused == false) {
                mp.start()
            }
        }

        private fun onCompletion(
            controller: VoicePlayerController,
            mp: IMediaPlayer
        ) {
            // Setting the flag to true makes the next click replay from the start.
            mp.stop()
            controller.showStaticIcon()
            controller.paused = true
        }
    }
}
