/*
 * Checks UserRepository2.login against an account stored in the test backend. The right password
 * signs it in, stores its uid and token in UserManager, and makes the main screen's mine page show
 * the username. A wrong password comes back as SUCCESS with the server's code and signs nobody in.
 * setUp stores the account and waits for the start's migration before building the component, so
 * the migration cannot overwrite what the login writes.
 */
package unnamed

import android.os.Looper
import backend.BackendServer
import backend.TestBackend
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private lateinit var repository: UserRepository2

    @Before
    fun setUp() {
        TestBackend.server.putAccount("carol", "secret", UserProfileInfo.UserProfile.newBuilder().setUid(61L).setUsername("Carol").build())
        awaitSpMigrated()
        val app = RuntimeEnvironment.getApplication() as BMApplication
        repository = (DaggerAppComponent2.builder().create(app) as AppComponent2).userRepository()
    }

    /**
     * Signs in the stored account with the given password and waits until the result leaves
     * LOADING.
     */
    private fun login(password: String) =
        awaitResult(repository.login(UserLogin.UserLoginReq.newBuilder().setAccount("carol").setPassword(password).build()))

    @Test
    fun loginSignsTheAccountInAndTheMinePageShowsItsProfile() {
        val res = login("secret")
        assertEquals(LoadState.SUCCESS, res.status)
        assertEquals(61L, UserManager.getUid())
        assertEquals(res.data!!.token, UserManager.getAccessToken())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test expects MainActivity, once set up, to host MineFragment in the content view.
        val page = main.supportFragmentManager.findFragmentById(android.R.id.content) as MineFragment
        val deadline = System.currentTimeMillis() + 10_000
        // The name is not there right after setup. The loop runs the main looper until the text
        // view is filled or 10 s pass, and an empty name at the deadline fails the next assert.
        while (page.binding.tvUserName.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals("Carol", page.binding.tvUserName.text.toString())
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersCodeAndSignsNobodyIn() {
        val res = login("guess")
        // A refused password is still a SUCCESS load. The refusal shows only in data.code, and
        // UserManager keeps no uid.
        assertEquals(LoadState.SUCCESS, res.status)
        assertEquals(BackendServer.CODE_WRONG_PASSWORD, res.data!!.code)
        assertNull(UserManager.getUidOrNull())
    }
}
