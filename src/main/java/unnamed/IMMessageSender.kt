/*
 * Hands an already built message task to the shared IM service proxy for sending.
 */
package unnamed

import com.quavalin.ppim.remote.IMServiceProxy
import com.quavalin.ppim.remote.IMTaskWrapper

object IMMessageSender {

    fun sendTextMessage(
        textMessageTask: IMTaskWrapper,
    ) {
        val imProxy = IMServiceProxy.getInstance()
        imProxy.send(textMessageTask)
    }
}
