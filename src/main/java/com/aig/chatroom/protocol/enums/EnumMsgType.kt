package com.aig.chatroom.protocol.enums

/** The types of the live room's chat messages, by code. */
enum class EnumMsgType(val code: Int) {
    SHOW_LIVE_HOUR_HOT(1),
    LIVE_PK(2),
    LIVE_PK_SHOW(3),
    LIVE_PK_EXP(4);

    companion object {
        @JvmStatic
        fun getEnum(code: Int): EnumMsgType? = values().firstOrNull { it.code == code }
    }
}
