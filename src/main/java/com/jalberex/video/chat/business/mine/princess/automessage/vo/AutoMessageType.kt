package com.jalberex.video.chat.business.mine.princess.automessage.vo

/**
 * 自动消息类型. The order is that of the list's view types 1 to 4; Gson stores a row's type by its
 * name.
 */
enum class AutoMessageType {
    TEXT,
    IMG,
    VOICE,
    QA
}
