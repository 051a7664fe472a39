package unnamed

import android.webkit.WebView
import com.jalberex.video.chat.base.BaseFragment
import com.quavalin.gotoprotocol.LibJumpConfig

/**
 * Handles a protocol that a web page ([webView]) asked for: [protocolUrl], a link of the app's own
 * scheme, is opened by the screen that handles it, then the page's host ([fragment]) is closed
 * ([finishHost]).
 */
abstract class ProtocolHandler(
    protected val webView: WebView?, protected val protocolUrl: String?, protected val fragment: BaseFragment?
) {
    fun handle() {
        LibJumpConfig.get().jump(protocolUrl, "jump_type_web")
        finishHost()
    }

    protected abstract fun finishHost()
}
