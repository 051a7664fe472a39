/*
 * Checks MineRepository against the in-process test backend. A media edit the server refuses still
 * arrives as a SUCCESS resource that carries the server's code. After an edit and a review, the
 * grade-and-media call reports the stored review status. Each test builds a fresh component from
 * the Robolectric application and waits on the returned LiveData with awaitResult.
 */
package unnamed

import backend.BackendServer
import backend.TestBackend
import com.aig.pepper.proto.UserMediaEdit
import com.jalberex.video.chat.BMApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MineRepositoryTest {
    private lateinit var repository: MineRepository

    @Before
    fun setUp() {
        TestBackend.server
        val app = RuntimeEnvironment.getApplication() as BMApplication
        repository = (DaggerAppComponent2.builder().create(app) as AppComponent2).mineRepository()
    }

    @Test
    fun serverErrorCodeReachesTheCallerAsSuccessWithTheCode() {
        // The default request is empty. The test expects the backend to answer it with
        // CODE_INVALID_PARAM and the repository to pass that on as SUCCESS, so callers must check
        // data.code and not only status.
        val res = awaitResult(repository.editMedia(UserMediaEdit.UserMediaEditReq.getDefaultInstance()))
        assertEquals(LoadState.SUCCESS, res.status)
        assertEquals(BackendServer.CODE_INVALID_PARAM, res.data!!.code)
    }

    @Test
    fun theIntroVideosReviewStatusIsWhatWasStoredForIt() {
        awaitResult(repository.editMedia(UserMediaEdit.UserMediaEditReq.newBuilder().setUrl("https://cdn.test/v.mp4").build()))
        TestBackend.server.reviewMedia(BackendServer.REVIEW_REJECT)
        try {
            assertEquals(BackendServer.REVIEW_REJECT, awaitResult(repository.getPrincessGradeAndMedia()).data!!.reviewStatus)
        } finally {
            // The clear runs in finally, so the stored media leaves the backend even when the
            // assertion fails and later tests start without it.
            TestBackend.server.clearMedia()
        }
    }
}
