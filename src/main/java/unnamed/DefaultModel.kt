package unnamed

import com.google.gson.Gson
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageType
import com.jalberex.video.chat.business.mine.princess.automessage.vo.QAMessageModel

/**
 * The greeting editor's starter rows, one per type: a text row with [text], a photo and a voice row
 * still to fill, and a Q&A row with [qa].
 */
class DefaultModel {
    fun rows(text: String, qa: QAMessageModel): MutableList<AutoMessageModel> = mutableListOf(
        AutoMessageModel().apply {
            type = AutoMessageType.TEXT
            content = text
        },
        AutoMessageModel().apply {
            type = AutoMessageType.IMG
        },
        AutoMessageModel().apply {
            type = AutoMessageType.VOICE
        },
        AutoMessageModel().apply {
            type = AutoMessageType.QA
            content = Gson().toJson(qa)
        },
    )
}
