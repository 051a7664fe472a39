/*
 * Robolectric tests check how room messages pushed into LiveManager reach LiveRoomRankBarUseCase,
 * and the order in which GiftMessageQueue hands out big-gift messages. Messages are handled on
 * dispatch threads and then posted to the main looper, so runFor alternates real sleeps with
 * looper idling before any value is read.
 */
package unnamed

import android.os.Looper
import com.aig.chatroom.protocol.enums.EnumMsgType
import com.jalberex.video.chat.live.LiveManager
import com.jalberex.video.chat.live.vo.RemoteMsgVo
import com.lucky.live.gift.vo.LiveInfoEntity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveRoomMessageTest {

    /**
     * Builds a message of the given type from room owner roomUid, whose JSON body carries the rank
     * and gap that rankLiveData pairs; rank 2 with gap 30 gives 2 to 30.
     */
    private fun hourHot(msgId: String, type: Int, roomUid: Long, rank: Int, gap: Int) =
        RemoteMsgVo(CustomMsg(msgId, type, CustomMsg.User(roomUid), """{"rank":$rank,"gap":$gap}"""))

    /** Lets the dispatch threads and the main looper run for about [ms] ms. */
    private fun runFor(ms: Long) {
        // Runs ms / 50 whole rounds, so 1000 gives 20 rounds and any remainder under 50 is
        // dropped.
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun anHourHotMessageOfTheRoomMovesItsRankBar() {
        val useCase = LiveRoomRankBarUseCase()
        // The use case follows uid 9, the owner named in the hour-hot messages below.
        useCase.updateRankInfo(LiveInfoEntity(uid = 9, roomId = 1, liveRanking = 5, lessThanPrevious = 100))
        assertEquals(5 to 100, useCase.rankLiveData.value)

        LiveManager.receive(hourHot("m1", EnumMsgType.SHOW_LIVE_HOUR_HOT.code, 9, 2, 30))
        runFor(1000)
        assertEquals(2 to 30, useCase.rankLiveData.value)
        useCase.close()
    }

    @Test
    fun messagesOfAnotherRoomRepeatsUnknownTypesAndThoseAfterCloseLeaveTheRank() {
        val useCase = LiveRoomRankBarUseCase()
        useCase.updateRankInfo(LiveInfoEntity(uid = 9, roomId = 1, liveRanking = 5, lessThanPrevious = 100))
        // Only this message counts. The next one repeats id a1, a2 is for uid 8 and a3 has an
        // unknown type, so the rank stays 3 to 10.
        LiveManager.receive(hourHot("a1", EnumMsgType.SHOW_LIVE_HOUR_HOT.code, 9, 3, 10))
        LiveManager.receive(hourHot("a1", EnumMsgType.SHOW_LIVE_HOUR_HOT.code, 9, 1, 1))
        LiveManager.receive(hourHot("a2", EnumMsgType.SHOW_LIVE_HOUR_HOT.code, 8, 1, 2))
        LiveManager.receive(hourHot("a3", 999, 9, 1, 3))
        runFor(1000)
        assertEquals(3 to 10, useCase.rankLiveData.value)

        useCase.close()
        // After close, a message that would otherwise be valid still leaves the pair at 3 to 10.
        LiveManager.receive(hourHot("a4", EnumMsgType.SHOW_LIVE_HOUR_HOT.code, 9, 1, 4))
        runFor(600)
        assertEquals(3 to 10, useCase.rankLiveData.value)
    }

    @Test
    fun bigGiftMessagesComeOutOfTheQueueOneATimeInOrder() {
        val seen = mutableListOf<String?>()
        // Every value posted records its msgId, and a null would be recorded too, so the list must
        // be exactly g1 then g2.
        GiftMessageQueue.liveMsgs.observeForever { seen += it?.value?.msgId }
        GiftMessageQueue.startReceiveMsg()
        GiftMessageQueue.enqueue(CustomMsg("g1", 0, CustomMsg.User(1), "{}"))
        GiftMessageQueue.enqueue(CustomMsg("g2", 0, CustomMsg.User(1), "{}"))
        runFor(1500)
        GiftMessageQueue.stopReceiveMsg()
        assertEquals(listOf("g1", "g2"), seen)
    }
}
