/*
 * Each invocation of createAutoMessageAdapter builds a new AutoMessageAdapter instance.
 */
package com.jalberex.video.chat.business.mine.princess.automessage

import com.jalberex.video.chat.business.mine.princess.automessage.adapter.AutoMessageAdapter

/**
 * 自动消息 Adapter 直接使用对象工厂
 */
object AutoMessageAdapterFactory {
    val createAutoMessageAdapter = { AutoMessageAdapter() }
}
