/*
 * Checks FollowRepository for a signed-in user. setUp seeds account dave (uid 71) and user Erin
 * (uid 72), logs dave in through the user repository, and takes the follow repository from the
 * same Dagger component. The test follows Erin, then expects her in the follow list and a follow
 * type of 1 from checkFollowByCon.
 */
package unnamed

import backend.TestBackend
import com.aig.pepper.proto.FollowList
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FollowRepositoryTest {
    /**
     * The repository is assigned in setUp after login, so each test sees a signed-in repository.
     */
    private lateinit var repository: FollowRepository

    @Before
    fun setUp() {
        val server = TestBackend.server
        server.putAccount("dave", "pw", UserProfileInfo.UserProfile.newBuilder().setUid(71L).setUsername("Dave").build())
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(72L).setUsername("Erin").build())
        awaitSpMigrated()
        val component = DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2
        // Logging in first makes the follow calls below run as uid 71.
        awaitResult(component.userRepository().login(UserLogin.UserLoginReq.newBuilder().setAccount("dave").setPassword("pw").build()))
        repository = component.followRepository()
    }

    @Test
    fun aFollowedUserIsInTheFollowList() = runBlocking {
        // followAdd is a suspend call, which is why the test body runs in runBlocking.
        assertTrue(repository.followAdd(72L) is ApiSuccess)
        // A default request is enough to list everyone uid 71 follows.
        val list = awaitResult(repository.followList(FollowList.FollowListReq.getDefaultInstance())).data!!.list
        assertEquals(listOf("Erin"), list.map { it.username })
        // Type 1 is the value the follow check gives right after followAdd.
        assertEquals(1, (repository.checkFollowByCon(72L) as ApiSuccess).data.type)
    }
}
