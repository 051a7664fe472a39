/*
 * Finishes the hosting activity when asked. It does nothing if the fragment or its activity is
 * null.
 */
package unnamed

import android.webkit.WebView
import com.jalberex.video.chat.base.BaseFragment

class ProtocolActivityHandler(
    webView: WebView?, protocolUrl: String?, fragment: BaseFragment?
) : ProtocolHandler(webView, protocolUrl, fragment) {
    public override fun finishHost() {
        fragment?.let {
            it.activity?.finish()
        }
    }
}
