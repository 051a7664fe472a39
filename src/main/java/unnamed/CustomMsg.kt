package unnamed

/**
 * A message of the live room's chat: its id, its type (an EnumMsgType code), the user it is about
 * and its body, JSON of the type's body class.
 */
data class CustomMsg(val msgId: String, val msgType: Int, val user: User, val body: String) {
    data class User(val id: Long)
}
