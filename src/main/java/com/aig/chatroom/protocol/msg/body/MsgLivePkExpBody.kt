package com.aig.chatroom.protocol.msg.body

/** The scores of a PK ([pkId]) now: each anchor's uid with its score. */
data class MsgLivePkExpBody(val pkId: String?, val expList: List<Exp>?) {
    data class Exp(val uid: Long, val exp: Long)

    fun toExpMap(): Map<Long, Long>? = expList?.associate { it.uid to it.exp }
}
