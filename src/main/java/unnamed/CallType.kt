package unnamed

/**
 * Kinds of 1v1 call by the code the server uses for them (MsgPhoneCall.callType: 1 voice, 2 video).
 */
enum class CallType(val code: Int) {
    TELEPHONE(2)
}
