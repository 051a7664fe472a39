/*
 * Robolectric test of the main repository's start-up calls. Sensitive words and VIP support staff
 * configured on the test backend must come back as stored, and the banner list must load
 * successfully.
 */
package unnamed

import backend.TestBackend
import com.aig.pepper.proto.BannerList
import com.aig.pepper.proto.SensitiveWordsList
import com.aig.pepper.proto.VipSupportStaffList
import com.jalberex.video.chat.BMApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {
    @Test
    fun theStartUpCallsAnswerWhatTheServerHolds() = runBlocking {
        val server = TestBackend.server
        val repository = (DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2).mainRepository()
        // The config messages are put before the calls, so each response carries the msg set here.
        server.putConfig(SensitiveWordsList.SensitiveWordsListRes.newBuilder().setMsg("badword").build())
        server.putConfig(VipSupportStaffList.Res.newBuilder().setMsg("staff 1").build())

        assertEquals("badword", awaitResult(repository.getSensitiveWords(SensitiveWordsList.SensitiveWordsListReq.getDefaultInstance())).data!!.res.msg)
        assertEquals(LoadState.SUCCESS, awaitResult(repository.getBannerList(BannerList.BannerReq.getDefaultInstance())).status)
        // The staff list call returns an ApiResponse directly rather than going through
        // awaitResult, so its body is read as it is.
        assertEquals("staff 1", (repository.getVipSupportStaffList() as ApiResponse<VipSupportStaffList.Res>).body.msg)
    }
}
