package com.jalberex.video.chat.business.mine

import android.os.Looper
import android.view.View
import backend.TestBackend
import com.aig.pepper.proto.UserProfileInfo
import com.cuteupro.videochat.R
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.mine.femaleguide.MessageManagerActivity
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.awaitSpMigrated
import unnamed.putMmkvValue

@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    @Test
    fun mainPageShowsTheProfileTheServerHolds() {
        TestBackend.server.putProfile(
            UserProfileInfo.UserProfile.newBuilder().setUid(42L).setUsername("Alice").setAssetDiamond(120L).build()
        )
        awaitSpMigrated()
        42L.putMmkvValue("uid")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = main.supportFragmentManager.findFragmentById(android.R.id.content) as MineFragment
        val deadline = System.currentTimeMillis() + 10_000
        while (page.binding.tvUserName.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertEquals("Alice", page.binding.tvUserName.text.toString())
        assertEquals("120", page.binding.diamondNumTv.text.toString())
    }

    @Test
    fun messageManagerRowLeadsToTheGreetingEditor() {
        TestBackend.server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(43L).build())
        awaitSpMigrated()
        43L.putMmkvValue("uid")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentById(android.R.id.content) as MineFragment)
            .binding.messageManagerLine.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MessageManagerActivity::class.java.name, opened.component?.className)

        val manager = Robolectric.buildActivity(MessageManagerActivity::class.java, opened).setup().get()
        manager.findViewById<View>(R.id.layoutWelcomeTemp).performClick()
        assertEquals(AutoMessageModelActivity::class.java.name, shadowOf(manager).nextStartedActivity.component?.className)
    }
}
