package unnamed

import com.quavalin.ppim.remote.IMConnectionListener
import com.quavalin.ppim.remote.IMServiceProxy

/**
 * Publishes the IM connection's state ([IMManager.connectionState]). Once connected, IM counts as
 * on and the messages that waited on the server (the account's and its country's) are pulled.
 */
class ImConnectionListener : IMConnectionListener {
    override fun onConnectionChanged(state: Int) {
        IMManager.connectionState.postValue(state)
        if (state == IMServiceProxy.CONNECTED) {
            ImSettings.imEnabled = true
            ImSettings.loginInProgress = false
            IMManager.createInstance().sendMsgRequest(IMManager.msgVersion)
            IMManager.createInstance().sendLocateRequest(IMManager.locateVersion)
        }
    }
}
