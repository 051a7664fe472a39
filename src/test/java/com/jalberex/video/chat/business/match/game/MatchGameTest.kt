package com.jalberex.video.chat.business.match.game

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.jalberex.video.chat.business.match.game.state.MatchCallManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchGameTest {

    @Test
    fun overHangsUpTheMatchCallResetsTheMatchAndClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MatchGameFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val vm = fragment.vm
        vm.stateMachine.markWait()
        shadowOf(Looper.getMainLooper()).idle()
        vm.matchedUid.value = 42L
        MatchCallManager.currentCallUid = 42L
        MatchCallManager.isCalling = true

        vm.stateMachine.setState("prepare_to_play", "over")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wait", vm.stateMachine.getCurrentState())
        assertEquals(42L, vm.matchedUid.value)

        vm.needRelease = true
        vm.stateMachine.setState("wait", "over")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MatchCallManager.isCalling)
        assertNull(vm.matchedUid.value)
        assertFalse(vm.needRelease)
        assertTrue(activity.isFinishing)
    }
}
