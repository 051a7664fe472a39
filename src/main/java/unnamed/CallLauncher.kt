package unnamed

import android.content.Intent
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.pay.vo.PaymentResultEntity
import com.jalberex.video.chat.business.webview.WebViewFragment
import com.jalberex.video.chat.business.webview.WebViewWrapActivity
import com.quavalin.gotoprotocol.LibJumpConfig

/**
 * Opens the page an old-style goto protocol names: "type*#*jump", whose jump part is the link;
 * opens a web page, and shows an error code. The pay-result page is not in the app: a request to
 * show one is logged.
 */
object CallLauncher {
    fun launch(protocol: String) {
        LibJumpConfig.get().jump(protocol.substringAfter("*#*"), "jump_type_" + protocol.substringBefore("*#*"))
    }

    fun showPayResult(result: PaymentResultEntity) {
        PPLog.i("CallLauncher", "showPayResult order=${result.orderId} status=${result.payStatus}")
    }

    fun openWebPage(url: String) = openWebView(url, true)

    fun showErrorCode(code: Int) {
        ResourceProvider.showErrorToast(BMApplication.getAppContext(), code)
    }

    /** Opens the web page [url] (WebViewWrapActivity); started from the application context, it always needs [Intent.FLAG_ACTIVITY_NEW_TASK], whatever [newTask] says. */
    fun openWebView(url: String, newTask: Boolean) {
        val context = BMApplication.getAppContext()
        val intent = Intent(context, WebViewWrapActivity::class.java).putExtra(WebViewFragment.KEY_URL, url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
