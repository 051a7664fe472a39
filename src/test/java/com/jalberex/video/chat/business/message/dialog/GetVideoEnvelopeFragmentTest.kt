/*
 * Shows the video envelope dialog for a chat entity that has a remark and a translation. It checks
 * that the translation shows first, that a tap on the translate label swaps in the remark, and
 * that send posts the same entity to ChatPageFragment's envelope data and dismisses the dialog.
 */
package com.jalberex.video.chat.business.message.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.aig.cloud.im.proto.AigIMContent
import com.cuteupro.videochat.R
import com.jalberex.video.chat.business.message.ChatPageFragment
import com.jalberex.video.chat.business.message.vo.ChatEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetVideoEnvelopeFragmentTest {
    @Test
    fun showsTheEnvelopeTogglesTheTranslationAndSendsItBack() {
        val entity = ChatEntity().apply {
            msg = AigIMContent.MsgVideoRedPacket.newBuilder().setRedpacketName("Rose").setRemark("hola").build()
            translateContent = "hello"
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = GetVideoEnvelopeFragment.newInstance(entity)
        dialog.show(activity.supportFragmentManager, dialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding

        assertEquals("Rose", binding.tvEnvelopeName.text.toString())
        // The translated "hello" is shown first, inside the chat_video_envelope_mask string.
        assertEquals(activity.getString(R.string.chat_video_envelope_mask, "hello"), binding.tvRemark.text.toString())
        binding.tvTranslate.performClick()
        // After one tap the original remark "hola" is shown, and the label reads
        // chatCheckTranslate.
        assertEquals(activity.getString(R.string.chat_video_envelope_mask, "hola"), binding.tvRemark.text.toString())
        assertEquals(activity.getString(R.string.chatCheckTranslate), binding.tvTranslate.text.toString())

        binding.btnSend.performClick()
        // Idling lets the dismissal complete before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(entity, ChatPageFragment.getVideoEnvelopeData().value)
        assertFalse(dialog.isAdded)
    }
}
