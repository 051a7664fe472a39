/*
 * Drives the match page through its state machine against the shared test backend. A signed-in
 * user with a set diamond balance opens the main page so IM connects, then the match page, which
 * queues on the server until the server supplies a partner. The tests follow the states wait,
 * prepare_to_play, playing and over, and check the charge, the call flag in MatchCallManager, the
 * server's queue and call records, and dialogs and toasts. waitFor steps the main looper until a
 * condition holds.
 */
package com.jalberex.video.chat.business.match.game

import android.os.Looper
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.TestBackend
import com.aig.cloud.im.proto.AigIMContent
import com.aig.cloud.im.proto.AigIMMessage
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.match.game.state.MatchCallManager
import com.jalberex.video.chat.databinding.FragmentMatchGameBinding
import com.quavalin.ppim.remote.IMServiceProxy
import com.quavalin.ppim.utils.IMUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.AccountSession
import unnamed.IMManager
import unnamed.MatchState
import unnamed.awaitSpMigrated
import unnamed.putMmkvValue

@RunWith(RobolectricTestRunner::class)
class MatchGameTest {
    private val server = TestBackend.server

    @Test
    fun overHangsUpTheMatchCallResetsTheMatchAndClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MatchGameFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val vm = fragment.vm
        // Idling the main looper lets whatever markWait posted run before the match fields are
        // set.
        vm.stateMachine.markWait()
        shadowOf(Looper.getMainLooper()).idle()
        vm.matchedUid.value = 42L
        MatchCallManager.currentCallUid = 42L
        MatchCallManager.isCalling = true

        // With needRelease false, this call leaves the machine in wait and keeps the matched uid,
        // as the next asserts require.
        vm.stateMachine.setState("prepare_to_play", "over")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wait", vm.stateMachine.getCurrentState())
        assertEquals(42L, vm.matchedUid.value)

        // The second call differs both in needRelease and in its first argument, which now names
        // the current state. Only this call hangs up, clears the uid, resets the flag and finishes
        // the host activity.
        vm.needRelease = true
        vm.stateMachine.setState("wait", "over")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MatchCallManager.isCalling)
        assertNull(vm.matchedUid.value)
        assertFalse(vm.needRelease)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMatchTheServerMakesIsChargedAndPlaysUntilTheUserHangsUp() {
        val page = openMatchPage(diamonds = 50)
        server.addMatchPartner(PARTNER, FAKE_VIDEO)

        waitFor { page.vm.stateMachine.getCurrentState() == "playing" }
        assertEquals(listOf("wait", "prepare_to_play", "playing"), page.vm.stateMachine.getStateHistory().map { it.state })
        assertEquals(PARTNER, page.vm.matchedUid.value)
        assertTrue(MatchState.currentHisId in server.chargedMatches)
        // The server charged the match price set in openMatchPage: 50 - 10 = 40 diamonds.
        assertEquals(40L, server.diamondsOf(ME))
        waitFor { AccountSession.diamondBalance() == 40L }
        // past the prepare state's 13 s retry, the match plays on
        val retried = System.currentTimeMillis() + 13_500
        // The timeout is raised to 15 s because the default 10 s would end before the 13.5 s mark.
        waitFor(15_000) { System.currentTimeMillis() > retried }
        assertEquals("playing", page.vm.stateMachine.getCurrentState())
        assertTrue(MatchCallManager.isCalling && server.isMatchCallOpen(MatchState.currentHisId))

        page.binding.preMatchLayout.btnMatchClose.performClick()
        waitFor { page.activity!!.isFinishing }
        assertEquals("over", page.vm.stateMachine.getCurrentState())
        assertFalse(MatchCallManager.isCalling)
        assertFalse(server.isQueued(ME))
        // The server's call record closes some time after the page finishes, so it is awaited
        // rather than asserted.
        waitFor { !server.isMatchCallOpen(MatchState.currentHisId) }
    }

    @Test
    fun aPartnerWithoutAFaceIsBlurredUntilAFaceIsReported() {
        val page = openMatchPage(diamonds = 50)
        // No video is given; this test only needs the machine to reach prepare_to_play.
        server.addMatchPartner(PARTNER + 1)
        waitFor { page.vm.stateMachine.getCurrentState() == "prepare_to_play" }

        // A face report of 0 shows a blur dialog. Keeping that dialog lets the wait after the
        // report of 1 check this one and not a later dialog.
        faceFromPartner(PARTNER + 1, 0)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val blur = ShadowDialog.getLatestDialog()
        faceFromPartner(PARTNER + 1, 1)
        waitFor { !blur.isShowing }

        // back ends the match as the close button does
        page.activity!!.onBackPressed()
        waitFor { page.activity!!.isFinishing }
        assertEquals("over", page.vm.stateMachine.getCurrentState())
        assertFalse(MatchCallManager.isCalling)
        assertNull(page.vm.matchedUid.value)
    }

    @Test
    fun aMatchBeingPreparedEndsWhenTheAppGoesToTheBackground() {
        val page = openMatchPage(diamonds = 50)
        server.addMatchPartner(PARTNER + 3)
        waitFor { page.vm.stateMachine.getCurrentState() == "prepare_to_play" }

        // Pausing and stopping both controllers from openMatchPage sends the app to the
        // background, which must end a match still in prepare_to_play.
        started.forEach { it.pause().stop() }
        waitFor { page.vm.stateMachine.getCurrentState() == "over" }
        assertFalse(MatchCallManager.isCalling)
    }

    @Test
    fun aQueueTheServerRefusesEndsTheWait() {
        // Without openMatchPage the uid is 0, which the server does not queue. It answers
        // CODE_NOT_FOUND, and the activity finishes with that code in a toast.
        awaitSpMigrated()
        0L.putMmkvValue("uid")
        val activity = Robolectric.buildActivity(MatchGameActivity::class.java).setup().get()
        waitFor { activity.isFinishing }
        assertEquals("Request failed (${BackendServer.CODE_NOT_FOUND})", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChargeTheServerRefusesEndsTheMatch() {
        // 5 diamonds are below the match price of 10, so the server refuses the charge and the
        // balance stays at 5.
        val page = openMatchPage(diamonds = 5)
        server.addMatchPartner(PARTNER + 2, FAKE_VIDEO)

        waitFor { page.activity!!.isFinishing }
        assertEquals("over", page.vm.stateMachine.getCurrentState())
        assertEquals("Request failed (${BackendServer.CODE_NO_DIAMONDS})", ShadowToast.getTextOfLatestToast())
        assertTrue(MatchState.currentHisId !in server.chargedMatches)
        assertEquals(5L, server.diamondsOf(ME))
    }

    /** The main page and the match page [openMatchPage] started. */
    private var started = listOf<ActivityController<*>>()

    /** The signed-in user, IM connected from the main page, opens the match page and waits in the queue. */
    private fun openMatchPage(diamonds: Long): MatchGameFragment {
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(ME).setUsername("Alice").setAssetDiamond(diamonds).build())
        server.matchPrice = 10
        server.setDiamonds(ME, diamonds)
        awaitSpMigrated()
        ME.putMmkvValue("uid")
        AccountSession.updateDiamond(diamonds)
        // Registers FAKE_VIDEO with ShadowMediaPlayer as a 10 000 ms clip with no preparation
        // delay, so the shadowed player can load and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FAKE_VIDEO), ShadowMediaPlayer.MediaInfo(10_000, 0))
        // Resetting to DISCONNECTED first keeps the wait below from passing on a CONNECTED value
        // left by an earlier test.
        IMManager.connectionState.postValue(IMServiceProxy.DISCONNECTED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { IMManager.connectionState.value == IMServiceProxy.CONNECTED }

        val match = Robolectric.buildActivity(MatchGameActivity::class.java).setup()
        started = listOf(main, match)
        val page = match.get().supportFragmentManager.findFragmentById(android.R.id.content) as MatchGameFragment
        // Returns only once the page is in wait and the server has the user queued.
        waitFor { page.vm.stateMachine.getCurrentState() == "wait" && server.isQueued(ME) }
        return page
    }

    private fun faceFromPartner(partner: Long, haveFace: Int) {
        val body = AigIMContent.VideoCheckFace.newBuilder().setHaveFace(haveFace).build().toByteString()
        // The message goes from the partner to ME through the server's IM, with a VideoCheckFace
        // body and a fresh id from IMUtils.
        server.im.send(AigIMMessage.AigMessage.newBuilder().setCmd(2096).setBody(body).setMsgId(IMUtils.getMID())
            .setSendUid(partner).setReceiver(ME).build())
    }

    private val MatchGameFragment.binding: FragmentMatchGameBinding get() = getBinding()

    /**
     * Each pass runs the main-looper tasks due within the next 10 ms of looper time, then sleeps 5
     * ms so other threads progress. The deadline is in real time, and the final assert fails the
     * test if the condition still does not hold.
     */
    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    companion object {
        const val ME = 710L
        /** Each test's partner is another account (a match's retry is bound to its partner). */
        const val PARTNER = 510L
        /**
         * openMatchPage registers this URL with ShadowMediaPlayer.
         */
        const val FAKE_VIDEO = "http://video.example/partner.mp4"
    }
}
