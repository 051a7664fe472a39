package com.quavalin.ppthird

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemShareActionTest {
    @Test
    fun aWebPageIsSharedThroughTheShareSheetWithItsLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val started = mutableListOf<PP_SHARE_CHANNEL>()

        SystemShareAction(activity)
            .setShareType(ThirdShareType.WEB)
            .setTitle("Video Chat")
            .setText("Come and chat")
            .setTargetUrl("https://example.com/invite")
            .setListener(object : PPShareListener {
                override fun onShareStart(channel: PP_SHARE_CHANNEL) { started += channel }
                override fun onShareFailed(channel: PP_SHARE_CHANNEL, error: String?) {}
            })
            .share()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Video Chat", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Come and chat\nhttps://example.com/invite", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf(PP_SHARE_CHANNEL.SYSTEM), started)
    }
}
