/*
 * Robolectric tests drive the incoming-call panel through LiveInPhoneUseCase and
 * LivePhoneController, with caller profiles held by the test backend. MatchState's start time and
 * call status are set to INCOMING to start a call. The controller observes with an owner that is
 * always resumed, so LiveData updates reach the inflated binding. runUntil alternates real sleeps
 * with main-looper idling because work runs both off the main thread and in posted callbacks. A
 * HANGUP status is expected to clear the use case's profile and countdown values.
 */
package unnamed

import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.TestBackend
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.databinding.LayoutLivePhoneBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveInPhoneUseCaseTest {
    /**
     * The lifecycle is set to RESUMED at construction and never changes, so observers attached
     * with this owner stay active for the whole test.
     */
    private class Owner : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Polls done() about every 50 ms, sleeping in real time for background work and advancing the
     * main looper 50 ms for posted work. It gives up after 10 s without failing, leaving the
     * caller's asserts to report the outcome.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The phone-in panel of a call whose start [MatchState.startTime] the use case loads the profile of. */
    private fun incomingCall(start: Long): Pair<LiveInPhoneUseCase, LayoutLivePhoneBinding> {
        awaitSpMigrated()
        val app = RuntimeEnvironment.getApplication() as BMApplication
        val useCase = (DaggerAppComponent2.builder().create(app) as AppComponent2).liveInPhoneUseCase()
        val binding = LayoutLivePhoneBinding.inflate(LayoutInflater.from(app))
        LivePhoneController(Owner(), binding, useCase).observeData()
        // The start time is set before the status, so it is already in place when INCOMING is
        // observed; per the doc comment, it is also the uid whose profile is loaded.
        MatchState.startTime = start
        MatchState.callStatusLiveData.value = MatchState.CallStatus.INCOMING
        return useCase to binding
    }

    @Test
    fun aCallComingInShowsTheCallersProfileAndCountsDownASecondAStepUntilItIsHungUp() {
        TestBackend.server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(5_551L).setUsername("Ivy").build())
        val (useCase, binding) = incomingCall(5_551L)
        runUntil { binding.tvName.text.isNotEmpty() && binding.tvTime.text.isNotEmpty() }
        assertEquals("Ivy", binding.tvName.text.toString())
        // The countdown is shown with an s suffix, so 30s gives 30; the next change must then be
        // exactly one lower, 29s.
        val shown = binding.tvTime.text.toString().removeSuffix("s").toInt()
        runUntil { binding.tvTime.text.toString() != "${shown}s" }
        assertEquals("${shown - 1}s", binding.tvTime.text.toString())

        // The asserts follow HANGUP without any waiting, so clearing both values is expected to
        // happen synchronously on the main thread.
        MatchState.callStatusLiveData.value = MatchState.CallStatus.HANGUP
        assertNull(useCase.briefProfile.value)
        assertNull(useCase.timeOut.value)
        useCase.close()
    }

    @Test
    fun aCallerTheServerDoesNotKnowLeavesTheNameEmptyWhileTheCountdownRuns() {
        // Uid 5552 is never put on the server, unlike 5551 in the test above.
        val (useCase, binding) = incomingCall(5_552L)
        runUntil { binding.tvTime.text.isNotEmpty() }
        // The loop makes ten passes before the condition turns true, giving about 500 ms of sleep
        // and 500 ms of looper time for a profile lookup to finish.
        var polls = 0
        runUntil { ++polls > 10 }
        assertEquals("", binding.tvName.text.toString())
        assertNull(useCase.briefProfile.value)
        MatchState.callStatusLiveData.value = MatchState.CallStatus.HANGUP
        useCase.close()
    }
}
