package unnamed

import com.quavalin.ppim.remote.IMHelper

class IMLoginHelper : IMHelper {
    override fun reLogin() {
        // Logs out before starting again. ImSettings.context must already be set, or this throws.
        IMManager.instance.logoutIM()
        IMManager.instance.initIM(ImSettings.context!!, false)
    }
}
