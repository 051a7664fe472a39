/*
 * Checks that ProtoLinkText makes the agreement words in a "%s" template clickable. A click must
 * start WebViewWrapActivity with AppConfig.logUrl as its page URL.
 */
package unnamed

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.jalberex.video.chat.business.webview.WebViewFragment
import com.jalberex.video.chat.business.webview.WebViewWrapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtoLinkTextTest {
    @Test
    fun theAgreementLinkOpensItsWebPage() {
        // The value is set before the text is built and clicked, since the test expects the click
        // to carry it as the KEY_URL extra.
        AppConfig.logUrl = "https://example.com/agreement"
        val app = RuntimeEnvironment.getApplication()
        val text = TextView(app)
        ProtoLinkText(android.R.color.black).setProtoText(text, "I agree to the %s and the %s")

        val spanned = text.text as Spanned
        val start = spanned.toString().indexOf("User Agreement")
        // Looking at the first character of the agreement words is enough to find its span, and
        // single() also requires exactly one clickable span there.
        spanned.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(text)

        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebViewWrapActivity::class.java.name, opened.component?.className)
        assertEquals("https://example.com/agreement", opened.getStringExtra(WebViewFragment.KEY_URL))
    }
}
