package unnamed

import android.content.Context
import com.aig.cloud.im.proto.AigIMContent
import com.cuteupro.videochat.R
import com.jalberex.video.chat.business.message.vo.ChatEntity

/** The line a notification shows for a chat message: its text, or what kind of message it is. */
object ChatTextFormatter {
    fun isFormattable(chat: ChatEntity): Boolean = when (chat.msg) {
        is AigIMContent.MsgTxt, is AigIMContent.MsgImg, is AigIMContent.MsgVoice, is AigIMContent.MsgVedio -> true
        else -> false
    }

    fun formatText(context: Context, chat: ChatEntity): String = when (val msg = chat.msg) {
        is AigIMContent.MsgTxt -> msg.content
        is AigIMContent.MsgImg -> context.getString(R.string.message_type_image)
        is AigIMContent.MsgVoice -> context.getString(R.string.message_type_voice)
        is AigIMContent.MsgVedio -> context.getString(R.string.message_type_video)
        else -> ""
    }
}
