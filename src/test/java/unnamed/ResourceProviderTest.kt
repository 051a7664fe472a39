/*
 * Checks ResourceProvider.showErrorToast. Code 3 signs the user out, toasts its own text and
 * starts the splash screen. Other codes toast their own text or, when they have none, a default
 * that names the code. The first test signs an account in through the test backend first, so the
 * sign-out shows in UserManager.
 */
package unnamed

import backend.TestBackend
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResourceProviderTest {
    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BMApplication

    @Test
    fun code3EndsTheSessionAndGoesBackToTheSplash() {
        TestBackend.server.putAccount("gus", "pw", UserProfileInfo.UserProfile.newBuilder().setUid(91L).setUsername("Gus").build())
        // Waiting for the start's migration keeps it from overwriting the session the login stores
        // next.
        awaitSpMigrated()
        val component = DaggerAppComponent2.builder().create(app) as AppComponent2
        awaitResult(component.userRepository().login(UserLogin.UserLoginReq.newBuilder().setAccount("gus").setPassword("pw").build()))
        assertEquals(91L, UserManager.getUidOrNull())

        ResourceProvider.showErrorToast(app, 3)

        assertNull(UserManager.getUidOrNull())
        assertNull(UserManager.getAccessToken())
        assertEquals(app.getString(com.cuteupro.videochat.R.string.error_code_3), ShadowToast.getTextOfLatestToast())
        // The next started activity is the splash screen, as recorded by Robolectric rather than
        // launched.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aCodeShowsItsOwnTextElseTheDefaultWithTheCode() {
        ResourceProvider.showErrorToast(app, 2001)
        assertEquals("Not enough diamonds", ShadowToast.getTextOfLatestToast())
        ResourceProvider.showErrorToast(app, 417)
        // 417 has no text of its own, so the default text is expected with the code in
        // parentheses.
        assertEquals("Request failed (417)", ShadowToast.getTextOfLatestToast())
    }
}
