/*
 * Immutable value pairing an integer code with a connection status, read through getters and a
 * custom string form.
 */
package unnamed

import com.quavalin.chatroom.vo.ConnectionStatus

data class ImRoomChatStatusVo(
    private val code: Int,
    private val status: ConnectionStatus
) {
    fun getCodeValue(): Int {
        return code
    }

    fun getStatusValue(): ConnectionStatus {
        return status
    }

    override fun toString(): String {
        return "IMRoomChatStatusVo(code=$code, status=$status)"
    }
}
