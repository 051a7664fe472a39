/*
 * Re-logs in to IM by logging out, then initializing again with the stored context.
 */
package unnamed

import com.quavalin.ppim.remote.IMHelper

class IMLoginHelper : IMHelper {
    override fun reLogin() {
        IMManager.createInstance().logoutIM()
        IMManager.createInstance().initIM(ImSettings.context!!, false)
    }
}
