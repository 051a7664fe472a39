/*
 * Robolectric tests of LiveOverView, the panel shown over a live room, run against the test
 * backend. It shows the audience text, follows the host on the server, reports a refused follow
 * with a toast, and leaves for another live by selecting a main tab and finishing the activity.
 * setUp puts an account and a host profile on the server, builds the component, logs in and
 * inflates the binding. Each test then attaches a LiveFragment and builds the view over it.
 * clickFollowAndWait ends once the button is disabled or a toast appears, the two outcomes of a
 * follow.
 */
package unnamed

import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.cuteupro.videochat.R
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.main.MainFragment
import com.jalberex.video.chat.databinding.FragmentLiveOverFragmentBinding
import com.lucky.live.business.live.LiveFragment
import com.lucky.live.gift.vo.LiveInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveOverViewTest {
    private lateinit var component: AppComponent2
    private lateinit var activity: FragmentActivity
    private lateinit var binding: FragmentLiveOverFragmentBinding

    /**
     * Login has to finish before any test runs, because follows are made as uid 7301.
     * awaitSpMigrated runs before login so that the start-up migration cannot overwrite what the
     * login stores.
     */
    @Before
    fun setUp() {
        val server = TestBackend.server
        server.putAccount("olga", "pw", UserProfileInfo.UserProfile.newBuilder().setUid(7_301L).setUsername("Olga").build())
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(7_302L).setUsername("Host").build())
        awaitSpMigrated()
        component = DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2
        awaitResult(component.userRepository().login(UserLogin.UserLoginReq.newBuilder().setAccount("olga").setPassword("pw").build()))
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        binding = FragmentLiveOverFragmentBinding.inflate(LayoutInflater.from(activity))
    }

    /** The over view of host [uid]'s live, on the live screen, the host not followed yet. */
    private fun overView(uid: Long) {
        // The LiveFragment is added with commitNow, so it is already attached when the view is
        // built over it.
        val host = LiveFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "live").commitNow()
        LiveOverView(activity, host, component.profileViewModel(), binding, LiveInfoEntity(uid, 1L, coverUrl = "http://localhost/cover.png"), 0, "12 watched")
        binding.executePendingBindings()
    }

    private fun clickFollowAndWait() {
        binding.btnFollow.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops at whichever comes first: the button is disabled (the follow took), a
        // toast appears (an error was shown), or 10 s pass. The main looper is idled on each pass
        // so that responses posted to it get handled.
        while (binding.btnFollow.isEnabled && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun followingTheHostFromTheOverViewFollowsOnTheServerAndDisablesTheButton() = runBlocking {
        overView(7_302L)
        assertEquals("12 watched", binding.tvAudience.text.toString())
        assertEquals("Follow", binding.tvFollow.text.toString())

        clickFollowAndWait()
        assertFalse(binding.btnFollow.isEnabled)
        assertEquals("Followed", binding.tvFollow.text.toString())
        // The server's follow check for uid 7302 must report type 1 once the follow has gone
        // through.
        assertEquals(1, (component.followRepository().checkFollowByCon(7_302L) as ApiSuccess).data.type)
    }

    @Test
    fun aFollowTheServerRefusesLeavesTheButtonActiveAndShowsTheError() {
        // Uid 9998 has no profile on the server, so its follow is refused and a request-error
        // toast is expected.
        overView(9_998L)
        clickFollowAndWait()
        assertTrue(binding.btnFollow.isEnabled)
        assertEquals("Follow", binding.tvFollow.text.toString())
        assertEquals(binding.root.context.getString(R.string.net_error_request_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun watchingAnotherLiveSelectsTheTabAndClosesTheLive() {
        overView(7_302L)
        binding.btnToOther.performClick()
        // The click may post work, so the looper is idled before checking that the tab LiveData
        // reads 2 and that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, MainFragment.currentTabLiveData().value)
        assertTrue(activity.isFinishing)
    }
}
