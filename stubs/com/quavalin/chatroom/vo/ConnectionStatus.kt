package com.quavalin.chatroom.vo

/**
 * Stand-in for the maker's chat-room module (com.quavalin.chatroom, not served): the connection
 * status type that ImRoomChatStatusVo carries. No file here names any of its values.
 */
enum class ConnectionStatus
