package unnamed

import android.content.Intent
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.webview.WebViewFragment
import com.jalberex.video.chat.business.webview.WebViewWrapActivity
import com.quavalin.gotoprotocol.LibJumpConfig

/**
 * Opens the page an old-style goto protocol names: "type*#*jump", whose jump part is the link.
 */
object CallLauncher {
    fun launch(protocol: String) {
        LibJumpConfig.get().jump(protocol.substringAfter("*#*"), "jump_type_" + protocol.substringBefore("*#*"))
    }

    /** Opens the web page [url] (WebViewWrapActivity); [newTask]: in a task of its own, as from outside an activity. */
    fun openWebView(url: String, newTask: Boolean) {
        val context = BMApplication.getAppContext()
        val intent = Intent(context, WebViewWrapActivity::class.java).putExtra(WebViewFragment.KEY_URL, url)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
