/*
 * Opens MainActivity, whose content fragment is MineFragment, and checks it against the test
 * backend. A stored profile and a rejected video review appear on the page, a refused profile
 * leaves the name and diamonds empty, and the message manager row leads through
 * MessageManagerActivity to the greeting editor. openPage idles the main looper until the caller's
 * condition holds or 10 s pass.
 */
package com.jalberex.video.chat.business.mine

import android.os.Looper
import android.view.View
import backend.BackendServer
import backend.TestBackend
import com.aig.pepper.proto.UserMediaEdit
import com.aig.pepper.proto.UserProfileInfo
import com.cuteupro.videochat.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.mine.femaleguide.MessageManagerActivity
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent2
import unnamed.DaggerAppComponent2
import unnamed.awaitResult
import unnamed.awaitSpMigrated
import unnamed.putMmkvValue

@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    /**
     * Returns the page even on a timeout; the caller's asserts then fail instead.
     */
    private fun openPage(until: (MineFragment) -> Boolean): MineFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = main.supportFragmentManager.findFragmentById(android.R.id.content) as MineFragment
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(page) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return page
    }

    @Test
    fun mainPageShowsTheProfileTheServerHolds() {
        val avatar = "https://cdn.test/alice.jpg"
        TestBackend.server.putProfile(
            UserProfileInfo.UserProfile.newBuilder().setUid(42L).setUsername("Alice").setAssetDiamond(120L).setAvatar(avatar).build()
        )
        awaitSpMigrated()
        42L.putMmkvValue("uid")
        val app = RuntimeEnvironment.getApplication() as BMApplication
        // A new Dagger component over the running app gives the test a MineRepository, so it can
        // upload media before the page opens.
        val repository = (DaggerAppComponent2.builder().create(app) as AppComponent2).mineRepository()
        // The uploaded video is then rejected on the server, so the page must show
        // video_review_fail.
        awaitResult(repository.editMedia(UserMediaEdit.UserMediaEditReq.newBuilder().setUrl("https://cdn.test/v.mp4").build()))
        TestBackend.server.reviewMedia(BackendServer.REVIEW_REJECT)
        val page = try {
            openPage { it.binding.tvUserName.text.isNotEmpty() && it.binding.tvPrincessUploadVideoState.text.isNotEmpty() }
        } finally {
            // clearMedia runs even when opening fails, so the rejected video does not reach later
            // tests that use the shared server.
            TestBackend.server.clearMedia()
        }

        assertEquals("Alice", page.binding.tvUserName.text.toString())
        // 120 is the profile's assetDiamond, shown as plain text.
        assertEquals("120", page.binding.diamondNumTv.text.toString())
        assertEquals(page.getString(R.string.video_review_fail), page.binding.tvPrincessUploadVideoState.text.toString())
        val requested = Fresco.newDraweeControllerBuilder().setUri(avatar).build()
        // The avatar view holds a controller rather than a URL, so its image request is compared
        // with one built for the same URI.
        assertTrue((page.binding.photoView.controller as PipelineDraweeController).isSameImageRequest(requested))
    }

    @Test
    fun refusedProfileIsNotShown() {
        awaitSpMigrated()
        0L.putMmkvValue("uid")
        val page = openPage { it.binding.tvPrincessUploadVideoState.text.isNotEmpty() }
        // Repeats the page's profile request to confirm the server answers CODE_NOT_FOUND. The
        // idle after it lets any observer of that answer run before the fields are checked.
        assertEquals(BackendServer.CODE_NOT_FOUND, awaitResult(page.mineVM.getProfile(0L)).data!!.code)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", page.binding.tvUserName.text.toString())
        assertEquals("", page.binding.diamondNumTv.text.toString())
    }

    @Test
    fun messageManagerRowLeadsToTheGreetingEditor() {
        TestBackend.server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(43L).build())
        awaitSpMigrated()
        43L.putMmkvValue("uid")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentById(android.R.id.content) as MineFragment)
            .binding.messageManagerLine.performClick()
        // The click starts MessageManagerActivity at once, so the recorded intent is read without
        // idling.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MessageManagerActivity::class.java.name, opened.component?.className)

        // The recorded intent is reused to start the manager as the app would.
        val manager = Robolectric.buildActivity(MessageManagerActivity::class.java, opened).setup().get()
        manager.findViewById<View>(R.id.layoutWelcomeTemp).performClick()
        assertEquals(AutoMessageModelActivity::class.java.name, shadowOf(manager).nextStartedActivity.component?.className)
    }
}
