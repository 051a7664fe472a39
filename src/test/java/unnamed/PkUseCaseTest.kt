/*
 * Drives PkUseCase with live-room messages fed through LiveManager.receive and checks what it
 * derives from them. A PK message for the watched room loads that PK from the test backend, with
 * its opponent, scores and tip text. A score message moves the scores only when it comes from the
 * same room, names the same PK and parses. Each test builds a component once the start's storage
 * migration has settled. It then polls the main looper until the use case's LiveData reaches the
 * expected state.
 */
package unnamed

import android.os.Looper
import backend.TestBackend
import com.aig.chatroom.protocol.enums.EnumMsgType
import com.aig.pepper.proto.LivePkInfo
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.live.LiveManager
import com.jalberex.video.chat.live.vo.RemoteMsgVo
import com.lucky.live.gift.vo.LiveInfoEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PkUseCaseTest {
    private val server = TestBackend.server

    /**
     * awaitSpMigrated comes first, so the start's migration cannot overwrite what a test stores
     * before the component reads it.
     */
    private fun component(): AppComponent2 {
        awaitSpMigrated()
        val app = RuntimeEnvironment.getApplication() as BMApplication
        return DaggerAppComponent2.builder().create(app) as AppComponent2
    }

    private fun pkUseCase(): PkUseCase = component().pkUseCase()

    /**
     * roomUid becomes the message's user. The test expects only messages whose user is
     * selfLiveInfo.uid to count. The body defaults to an empty JSON object.
     */
    private fun msg(id: String, type: EnumMsgType, roomUid: Long, body: String = "{}") =
        RemoteMsgVo(CustomMsg(id, type.code, CustomMsg.User(roomUid), body))

    /**
     * The score body lists uid 701 with self and uid 702 with other. For example, scores("pk1",
     * 40, 7) from room 701 is expected to turn pkExpData into MetadataPair(40, 7).
     */
    private fun scores(pkId: String, self: Long, other: Long) =
        """{"pkId":"$pkId","expList":[{"uid":701,"exp":$self},{"uid":702,"exp":$other}]}"""

    /**
     * Each round sleeps 50 ms of real time for background work and advances the main looper's
     * clock by 50 ms so that posted and delayed tasks run. At the deadline it returns silently, so
     * callers assert afterwards.
     */
    private fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aPkMessageOfTheRoomLoadsItsPkAndScoreMessagesOfThatPkMoveTheScores() {
        val now = System.currentTimeMillis()
        // Stores PK pk1 between uid 701 (room 1, exp 10) and uid 702 (room 2, exp 5), with its two
        // times 90 s and 120 s after now.
        server.live.putPk("pk1", 26051, now + 90_000, now + 120_000,
            LivePkInfo.PkUser.newBuilder().setUid(701).setRoomId(1).setExp(10).build(),
            LivePkInfo.PkUser.newBuilder().setUid(702).setRoomId(2).setExp(5).build())
        // The fan signs in and follows the opponent 702 before the PK loads, so the end of the
        // test can check that the follow is unchanged.
        server.putAccount("pk-fan", "pw", UserProfileInfo.UserProfile.newBuilder().setUid(700L).build())
        server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(702L).build())
        val component = component()
        awaitResult(component.userRepository().login(UserLogin.UserLoginReq.newBuilder().setAccount("pk-fan").setPassword("pw").build()))
        val follows = component.followRepository()
        runBlocking { assertTrue(follows.followAdd(702L) is ApiSuccess) }
        val useCase = component.pkUseCase()
        useCase.selfLiveInfo = LiveInfoEntity(uid = 701, roomId = 1)

        LiveManager.receive(msg("pk-1", EnumMsgType.LIVE_PK, 701))
        runUntil { useCase.pkExpData.value != null }
        assertEquals(MetadataPair(10L, 5L), useCase.pkExpData.value)
        assertEquals(702L, useCase.pkUserInfo?.pkUid)
        assertEquals("pk1", useCase.callBack.latest()?.currentPkInfo?.pkId)
        // The tip text is expected to start with "01:" for times 90 s and 120 s ahead.
        assertTrue(useCase.tipText.value!!.startsWith("01:"))

        // These three messages must all be ignored: one from the opponent's room, one for another
        // pk id, and one whose body is not JSON.
        LiveManager.receive(msg("pk-2", EnumMsgType.LIVE_PK_EXP, 702, scores("pk1", 99, 99)))
        LiveManager.receive(msg("pk-3", EnumMsgType.LIVE_PK_EXP, 701, scores("pk0", 99, 99)))
        LiveManager.receive(msg("pk-4", EnumMsgType.LIVE_PK_EXP, 701, "not json"))
        // The condition is never true, so the looper runs for the full second and any wrongly
        // handled message has time to land before the check.
        runUntil(1000) { false }
        assertEquals(MetadataPair(10L, 5L), useCase.pkExpData.value)

        LiveManager.receive(msg("pk-5", EnumMsgType.LIVE_PK_EXP, 701, scores("pk1", 40, 7)))
        runUntil { useCase.pkExpData.value == MetadataPair(40L, 7L) }
        assertEquals(MetadataPair(40L, 7L), useCase.pkExpData.value)
        // Loading the opponent leaves the user's follow of it as it was.
        assertEquals(1, (runBlocking { follows.checkFollowByCon(702L) } as ApiSuccess).data.type)
        useCase.close()
    }

    @Test
    fun aRoomWithoutAPkGetsTheNotPkState() {
        val useCase = pkUseCase()
        useCase.selfLiveInfo = LiveInfoEntity(uid = 703, roomId = 3)
        // LIVE_PK_SHOW for room 703, for which no PK is stored, is expected to give a state with
        // no current PK and no scores.
        LiveManager.receive(msg("pk-6", EnumMsgType.LIVE_PK_SHOW, 703))
        runUntil { useCase.callBack.latest() != null }
        val state = useCase.callBack.latest()
        assertNotNull(state)
        assertNull(state!!.currentPkInfo)
        assertNull(useCase.pkExpData.value)
        useCase.close()
    }
}
