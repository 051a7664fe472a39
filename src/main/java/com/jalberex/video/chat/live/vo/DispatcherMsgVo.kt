package com.jalberex.video.chat.live.vo

import unnamed.CustomMsg

/** A message of the live room for the dispatchers (MsgDispatchHelper): from the chat room, or made by the app. */
sealed class DispatcherMsgVo

/** A message the room's chat connection received. */
data class RemoteMsgVo(val customMsg: CustomMsg) : DispatcherMsgVo()

/** A message the app made itself, of type [msgType]. */
data class LocalMsgVo(val msgType: String) : DispatcherMsgVo()
