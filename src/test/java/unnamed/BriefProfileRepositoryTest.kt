/*
 * Checks that BriefProfileRepository fetches a brief profile from the test server and caches it in
 * the app database. The server returns uid 81 as not real. The repository's answer must carry the
 * username and isReal, and the Room DAO must hold the same username afterwards.
 */
package unnamed

import backend.TestBackend
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.db.DBManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BriefProfileRepositoryTest {
    /**
     * Because this is a getter, each access builds a fresh Dagger component and asks it for the
     * repository.
     */
    private val repository get() =
        (DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2)
            .briefProfileRepository()

    @Test
    fun aUsersBriefProfileComesFromTheServerAndIsCached() = runBlocking {
        TestBackend.server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(81L).setUsername("Fay").build(), isReal = false)
        val fay = repository.queryBriefUserInfoByIdFromStrategy(81L)
        assertEquals("Fay", fay?.username)
        // isReal = false passed to putProfile comes back on the result.
        assertEquals(false, fay?.isReal)
        // The query also writes the row to the briefProfile table, which this lookup by id reads
        // back.
        assertEquals("Fay", DBManager.database!!.briefProfileDao().getBriefProfileById(81L)?.username)
    }
}
