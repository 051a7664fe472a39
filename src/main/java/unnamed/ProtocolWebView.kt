/*
 * Passes a web view, a protocol URL and a fragment to ProtocolWebViewBase, and does nothing when a
 * page finishes loading.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import com.jalberex.video.chat.base.BaseFragment

@StabilityInferred(parameters = 0)
class ProtocolWebView(webView: WebView?, protocolUrl: String?, fragment: BaseFragment?): ProtocolWebViewBase(webView, protocolUrl, fragment) {

    override fun onPageFinished() {

    }
}
