package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import com.cuteupro.videochat.R
import com.jalberex.video.chat.base.BaseFragment

/**
 * A web page in [webView], shown by [fragment]: loads [protocolUrl]; its links open in the same
 * view, but a link of the app's scheme (a protocol) goes to [ProtocolActivityHandler].
 * [onPageFinished] runs when a page has loaded.
 */
abstract class ProtocolWebViewBase(
    protected val webView: WebView?, protected val protocolUrl: String?, protected val fragment: BaseFragment?
) {
    init {
        webView?.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith(view.context.getString(R.string.app_scheme))) return false
                ProtocolActivityHandler(view, url, fragment).handle()
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) = this@ProtocolWebViewBase.onPageFinished()
        }
        protocolUrl?.let { webView?.loadUrl(it) }
    }

    abstract fun onPageFinished()
}
