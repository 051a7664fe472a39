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
    fun princessGradeAndMediaIsWhatTheServerHolds() {
        assertEquals(-1, awaitResult(repository.getPrincessGradeAndMedia()).data!!.reviewStatus)

        val edit = UserMediaEdit.UserMediaEditReq.newBuilder().setUrl("https://cdn.test/v.mp4").setCoverUrl("https://cdn.test/c.jpg")
        assertEquals(LoadState.SUCCESS, awaitResult(repository.editMedia(edit.build())).status)

        val entity = awaitResult(repository.getPrincessGradeAndMedia()).data!!
        assertEquals(0, entity.code)
        assertEquals(BackendServer.REVIEW_PENDING, entity.reviewStatus)
        assertEquals("https://cdn.test/v.mp4", entity.realUrl)
        assertEquals("https://cdn.test/c.jpg", entity.coverUrl)
    }

    @Test
    fun serverErrorCodeReachesTheCallerAsSuccessWithTheCode() {
        val res = awaitResult(repository.editMedia(UserMediaEdit.UserMediaEditReq.getDefaultInstance()))
        assertEquals(LoadState.SUCCESS, res.status)
        assertEquals(BackendServer.CODE_INVALID_PARAM, res.data!!.code)
    }

}
