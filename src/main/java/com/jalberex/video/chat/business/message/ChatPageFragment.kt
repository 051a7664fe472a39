package com.jalberex.video.chat.business.message

import androidx.lifecycle.MutableLiveData
import com.jalberex.video.chat.business.message.vo.ChatEntity

/**
 * The chat page's holder of the video red envelope to send back (the chat page itself is not in
 * the app): the envelope dialog's "send" sets it, the chat page observes it.
 */
class ChatPageFragment {
    companion object {
        private val videoEnvelopeData = MutableLiveData<ChatEntity?>()

        @JvmStatic
        fun getVideoEnvelopeData(): MutableLiveData<ChatEntity?> = videoEnvelopeData
    }
}
