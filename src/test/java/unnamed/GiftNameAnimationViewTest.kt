/*
 * Robolectric tests, run with native graphics so that drawing yields real pixels, check when a
 * GiftNameAnimationView paints its name and how it shortens a long one. Visibility is measured by
 * drawing the element onto a fresh bitmap and counting the pixels it left non-transparent. Time is
 * moved by idling the main looper, so delays posted by start() run without waiting in real time.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftNameAnimationViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Counts the pixels with nonzero alpha after one draw onto a transparent bitmap that is
     * screen-wide and 300 dp tall; zero means nothing was painted.
     */
    private fun drawnPixels(element: AnimatedElement<*>): Int {
        val bitmap = Bitmap.createBitmap(ScreenUtils.screenWidth, ScreenUtils.dp2px(300), Bitmap.Config.ARGB_8888)
        element.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.alpha(it) != 0 }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theNameIsDrawnOnceItsDelayIsOverUntilStopped() {
        val element = GiftNameAnimationView(context, "Rose")
        element.start()
        // Right after start nothing is drawn; the name appears only once the main looper has moved
        // on by 1000 ms.
        assertEquals(0, drawnPixels(element))
        advance(1000)
        val shown = drawnPixels(element)
        assertTrue(shown > 0)
        advance(3000)
        // After another 3000 ms the pixel count is unchanged, so the name stays exactly as drawn
        // until stop() clears it.
        assertEquals(shown, drawnPixels(element))
        element.stop()
        assertEquals(0, drawnPixels(element))
    }

    @Test
    fun aNameWiderThanHalfTheScreenIsCutWithAnEllipsis() {
        val element = GiftNameAnimationView(context, "W".repeat(60))
        // drawable is read before text here and on the last line, so the cut is checked only after
        // that access.
        element.drawable
        assertTrue(element.text.endsWith("..."))
        assertTrue(element.text.length < 60)
        assertEquals("Rose", GiftNameAnimationView(context, "Rose").apply { drawable }.text)
    }
}
