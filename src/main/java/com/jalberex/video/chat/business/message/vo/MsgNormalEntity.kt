package com.jalberex.video.chat.business.message.vo

/**
 * One message of a strategy's JSON list: its kind ([ConfigConsts]), content [msg] (a text or url,
 * or for a question the list of its answers), delay after the message before it, revoke time,
 * media size and length. Numbers may come as strings. [delay_millinTime], when it is due, is
 * worked out on the device.
 */
class MsgNormalEntity {
    var chat_msg_type: Double = 0.0
    var msg: Any? = null
    var delay_second: Double = 0.0
    var undo_second: Double = 0.0
    var duration_second: Double = 0.0
    var img_width: Double = 0.0
    var img_height: Double = 0.0

    @Transient
    var delay_millinTime: Long = 0
}
