/*
 * Each call of createDefaultModel returns a new DefaultModel.
 */
package com.jalberex.video.chat.business.mine.princess.automessage

import unnamed.DefaultModel

/**
 * 默认的自动消息模型工厂
 */
object DefaultModelFactory {
    val createDefaultModel = { DefaultModel() }
}
