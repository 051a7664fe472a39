package com.jalberex.video.chat.live

import com.jalberex.video.chat.live.vo.DispatcherMsgVo
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.MsgDispatchHelper

/**
 * The live room's message hub: each message the room receives goes to every registered dispatcher,
 * which runs from its registration to its unregistration.
 */
object LiveManager {
    private val dispatchers = CopyOnWriteArrayList<MsgDispatchHelper>()

    fun registerDispatcher(dispatcher: MsgDispatchHelper) {
        if (dispatchers.addIfAbsent(dispatcher)) dispatcher.startDispatch()
    }

    fun unregisterDispatcher(dispatcher: MsgDispatchHelper) {
        if (dispatchers.remove(dispatcher)) dispatcher.stopDispatch()
    }

    /** Hands a message of the room to the dispatchers. */
    fun receive(msg: DispatcherMsgVo) {
        dispatchers.forEach { it.onReceiveMsg(msg) }
    }
}
