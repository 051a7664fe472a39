package com.jalberex.video.chat.business.mine.princess.automessage.vo

/**
 * QA问题和答案重复设置模型
 */
class QAItemModel {
    /**
     * 问题对答案的重复
     */
    var repeatItem = ""

    /**
     * 问题对答案的选择
     */
    var selectItem = ""
}
