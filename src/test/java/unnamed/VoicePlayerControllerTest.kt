/*
 * Checks VoicePlayerController with Robolectric's fake MediaPlayer. A click on a bound item shows
 * the loading view until the clip is prepared. When playback ends, the gif view shows the white
 * voice icon, and a second click starts loading again.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.cuteupro.videochat.R
import com.facebook.drawee.view.SimpleDraweeView
import com.jalberex.video.chat.business.album.vo.PlayerEntity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VoicePlayerControllerTest {
    @Test
    fun aClickPlaysTheClipToItsEndAndTheNextPlaysItAgain() {
        val context = RuntimeEnvironment.getApplication()
        val path = context.filesDir.path + "/voice.m4a"
        // Tells the fake player that this path lasts 1000 ms and takes 100 ms to prepare, so no
        // real file is needed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 100))
        // The item holds views with the ids the controller is given to find. Loading starts
        // hidden, so the first assert shows that the click made it visible.
        val loading = View(context).apply { id = R.id.loading; visibility = View.GONE }
        val gif = SimpleDraweeView(context).apply { id = R.id.sdvVoiceGif }
        val item = FrameLayout(context).apply { addView(loading); addView(gif) }
        VoicePlayerController().bind(item, PlayerEntity(path))

        item.performClick()
        assertEquals(View.VISIBLE, loading.visibility)
        // 200 ms of looper time covers the 100 ms preparation, so loading is expected to be hidden
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.GONE, loading.visibility)
        // Another 1000 ms reaches the end of the 1000 ms clip, after which the gif is expected to
        // show the static icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // The check compares the resource the bitmap drawable was created from, as recorded by the
        // shadow.
        assertEquals(R.mipmap.icon_voice_white, shadowOf(gif.drawable as BitmapDrawable).createdFromResId)

        item.performClick()
        assertEquals(View.VISIBLE, loading.visibility)
    }
}
