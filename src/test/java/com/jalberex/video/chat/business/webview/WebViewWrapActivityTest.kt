/*
 * Checks WebViewWrapActivity, which shows WebViewFragment's WebView in a window sized and placed
 * from intent extras. The second test drives the fragment's WebViewClient directly. Ordinary https
 * links stay inside the WebView. A link with the videochat scheme is handed to an ACTION_VIEW
 * intent, and the activity then finishes.
 */
package com.jalberex.video.chat.business.webview

import android.content.Intent
import android.view.Gravity
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewWrapActivityTest {
    @Test
    fun showsThePageInTheResizedWindow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewWrapActivity::class.java)
            .putExtra(WebViewFragment.KEY_URL, "https://example.com/event")
            .putExtra(WebViewWrapActivity.KEY_WRAP_HEIGHT, 600)
            .putExtra(WebViewWrapActivity.KEY_WRAP_GRAVITY, Gravity.BOTTOM)
        // setup runs the activity through create, start and resume, so the fragment and window
        // attributes are already in place.
        val activity = Robolectric.buildActivity(WebViewWrapActivity::class.java, intent).setup().get()

        // The fragment sits in android.R.id.content, and its root view is the WebView itself.
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WebViewFragment
        assertEquals("https://example.com/event", shadowOf(page.requireView() as WebView).lastLoadedUrl)
        // The height extra of 600 is applied as-is to the window's layout height, and the gravity
        // extra as the window gravity.
        assertEquals(600, activity.window.attributes.height)
        assertEquals(Gravity.BOTTOM, activity.window.attributes.gravity)
    }

    @Test
    fun aProtocolLinkOnThePageOpensItsScreenAndClosesThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewWrapActivity::class.java)
            .putExtra(WebViewFragment.KEY_URL, "https://example.com/event")
        val activity = Robolectric.buildActivity(WebViewWrapActivity::class.java, intent).setup().get()
        val view = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView() as WebView
        // The client comes from the shadow, which exposes whatever WebViewClient the fragment
        // installed.
        val client = shadowOf(view).webViewClient

        // A false return means the WebView loads the https link itself, and the page stays open.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/rules"))
        assertFalse(activity.isFinishing)
        // A true return means the client took over the videochat link instead of the WebView
        // loading it.
        assertTrue(client.shouldOverrideUrlLoading(view, "videochat://recharge"))
        // The launch is taken from the application's shadow, so the intent is expected to be
        // started from a context whose starts the application's shadow records.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("videochat://recharge", opened.dataString)
        // After handing off the link, the wrapper activity finishes.
        assertTrue(activity.isFinishing)
    }
}
