/*
 * Builds a fresh option list on each call, pairing an integer id with a string resource, for
 * picking a chat type or a report reason.
 */
package unnamed

import com.cuteupro.videochat.R

object ChatOptions {

    fun getChatTypeOptions(): List<OptionItem> {
        return arrayListOf(
            OptionItem(ChatConstants.TYPE_ONE, R.string.video_chat),
            OptionItem(ChatConstants.TYPE_TWO, R.string.voice_chat),
        )
    }

    /**
     * Report reason ids jump from 3 to 99 for the last entry.
     */
    fun getReportReasons(): List<OptionItem> {
        return arrayListOf(
            OptionItem(1, R.string.report_new_reason_1),
            OptionItem(2, R.string.report_new_reason_2),
            OptionItem(3, R.string.report_new_reason_3),
            OptionItem(99, R.string.report_new_reason_4),
        )
    }

}
