/*
 * Robolectric tests cover gift sending in live and voice rooms, and level-task reporting, all
 * against the shared test backend. setUp registers a rose gift priced 300 and a sender with 2000
 * diamonds, then logs in, so every send is charged to uid 8201. Sends go through the multi-room
 * repository and awaitResult; room state is read back through the live room service or directly
 * from the server. After a paid live gift, LevelNoticeManager is expected to take up the sender's
 * new level score and flag a level update. awaitScore waits for both while idling the main looper.
 */
package unnamed

import android.os.Looper
import backend.BackendServer
import backend.TestBackend
import com.aig.pepper.proto.LiveRoomInfo
import com.aig.pepper.proto.LiveRoomInto
import com.aig.pepper.proto.MallAllGiftList
import com.aig.pepper.proto.MallLiveGiftSend
import com.aig.pepper.proto.MultiRoomInto
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import com.lucky.voice.vo.VoiceGiftSendReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveRoomGiftTest {
    private val server = TestBackend.server
    private lateinit var component: AppComponent2

    @Before
    fun setUp() {
        component = DaggerAppComponent2.builder().create(RuntimeEnvironment.getApplication() as BMApplication) as AppComponent2
        server.live.addGift(MallAllGiftList.Gift.newBuilder().setGiftId("rose").setPrice(300).build())
        server.putAccount("sam", "pw", UserProfileInfo.UserProfile.newBuilder().setUid(SENDER).setAssetDiamond(2000).build())
        awaitSpMigrated()
        awaitResult(component.userRepository().login(UserLogin.UserLoginReq.newBuilder().setAccount("sam").setPassword("pw").build()))
    }

    /**
     * Sends amount roses to roomId and blocks until the repository's result arrives; its status
     * and data carry the server's answer.
     */
    private fun sendLiveGift(roomId: Long, amount: Int) = awaitResult(component.multiRoomRepository().sendLiveGift(
        MallLiveGiftSend.MallLiveGiftSendReq.newBuilder().setRoomId(roomId).setGiftId("rose").setAmount(amount).build()))

    /**
     * Waits up to 15 s until the score matches exactly and the level-update flag is true, then
     * asserts the score so that a timeout fails here.
     */
    private fun awaitScore(score: Long) {
        val deadline = System.currentTimeMillis() + 15_000
        while ((LevelNoticeManager.score != score || LevelNoticeManager.levelUpdateLiveData.value != true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(score, LevelNoticeManager.score)
    }

    @Test
    fun aGiftSentInTheLiveRoomEnteredIsPaidGoesToTheRoomAndRefreshesTheLevel() = runBlocking {
        server.live.openLiveRoom(501)
        val service = component.liveRoomService()
        val into = service.enterLiveRoom(LiveRoomInto.LiveRoomIntoReq.newBuilder().setRoomId(501).build())!!
        // Entering first makes the sender a member of the room, which the online count of 1 below
        // reflects.
        assertEquals(0, into.body()!!.code)

        // Four roses at 300 each cost 1200, so the room's gift exp becomes 1200 and the sender's
        // 2000 diamonds drop to 800.
        assertEquals(LoadState.SUCCESS, sendLiveGift(501, 4).status)
        val info = service.fetchLiveRoomInfo(LiveRoomInfo.LiveRoomInfoReq.newBuilder().setRoomId(501).build())!!.body()!!
        assertEquals(1, info.onlineNum)
        assertEquals(1200L, info.giftExp)
        assertEquals(800L, server.diamondsOf(SENDER))
        awaitScore(server.live.levelScoreOf(SENDER))
        // The level is the score divided by 1000 in whole units, plus one; a score of 1200, for
        // example, gives 1200 / 1000 + 1 = 2.
        assertEquals((server.live.levelScoreOf(SENDER) / 1000 + 1).toInt(), LevelNoticeManager.userLevel)
        assertEquals(true, LevelNoticeManager.levelUpdateLiveData.value)

        // Three more roses cost 900 against the 800 left, so the server refuses with its
        // not-enough code and the balance stays at 800.
        assertEquals(BackendServer.CODE_DIAMONDS_NOT_ENOUGH, sendLiveGift(501, 3).data!!.code)
        assertEquals(800L, server.diamondsOf(SENDER))
    }

    @Test
    fun aVoiceRoomGiftIsPaidForEachReceiverAndGoesToEach() {
        server.live.openVoiceRoom(77)
        val repository = component.multiRoomRepository()
        assertEquals(LoadState.SUCCESS, awaitResult(repository.intoMultiRoom(MultiRoomInto.MultiRoomIntoReq.newBuilder().setRoomId(77).build())).status)

        // Two roses go to each of two receivers, so each gets 600 and 1200 is charged, taking the
        // balance from 2000 to 800. updateUserLevel is off, so no level refresh is awaited.
        val sent = awaitResult(repository.sendVoiceRoomGift(VoiceGiftSendReq("s1", "rose", 77, listOf(11L, 12L), 2), updateUserLevel = false))
        assertEquals(LoadState.SUCCESS, sent.status)
        assertEquals(listOf(600L, 600L), listOf(server.live.voiceRoomGiftsTo(77, 11), server.live.voiceRoomGiftsTo(77, 12)))
        assertEquals(800L, server.diamondsOf(SENDER))
    }

    @Test
    fun aGiftToARoomNotOpenComesBackWithTheServersCode() {
        // Room 999 is never opened. The call itself succeeds, and the refusal arrives as the
        // server's code inside the data.
        val sent = sendLiveGift(999, 1)
        assertEquals(LoadState.SUCCESS, sent.status)
        assertEquals(BackendServer.CODE_NOT_FOUND, sent.data!!.code)
    }

    @Test
    fun aTaskReportRefusedAsTooOftenStartsTheCooldown() {
        // The same task is reported twice back to back; the second report is expected to be
        // refused as too frequent.
        LevelNoticeManager.reportTaskEvent(1)
        LevelNoticeManager.reportTaskEvent(1)
        val deadline = System.currentTimeMillis() + 10_000
        // taskCooldownUntil stays negative until a refusal sets it; once set, it must lie in the
        // future.
        while (LevelNoticeManager.taskCooldownUntil < 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(LevelNoticeManager.taskCooldownUntil > System.currentTimeMillis())
    }

    private companion object {
        const val SENDER = 8_201L
    }
}
