package backend

import com.aig.pepper.proto.LevelRewardsSimpleGet
import com.aig.pepper.proto.LivePkInfo
import com.aig.pepper.proto.LiveRoomExit
import com.aig.pepper.proto.LiveRoomInfo
import com.aig.pepper.proto.LiveRoomInto
import com.aig.pepper.proto.MallAllGiftList
import com.aig.pepper.proto.MallLiveGiftSend
import com.aig.pepper.proto.MallVoiceRoomGiftSend
import com.aig.pepper.proto.MultiRoomInto
import com.aig.pepper.proto.OnlineUserReport
import com.aig.pepper.proto.TaskUserEvent
import com.google.protobuf.MessageLite
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The live rooms, voice rooms, gifts and user levels of the stand-in backend ([server]): the gifts
 * [addGift] put on sale (the all-gift list gives those changed since the time asked), the live and
 * voice rooms [openLiveRoom] and [openVoiceRoom] opened, who entered them and the gift value they
 * took (a voice room's by receiver). A gift costs the signed-in account its price in diamonds; the
 * value of the gifts an account sent is its level score, a level each [LEVEL_EXP].
 */
class LiveBackend(private val server: BackendServer) {
    private class Room(@Volatile var online: Int = 0, val giftExp: AtomicLong = AtomicLong(), val received: ConcurrentHashMap<Long, Long> = ConcurrentHashMap())

    private val gifts = ConcurrentHashMap<String, Pair<Long, MallAllGiftList.Gift>>()
    private val clock = AtomicLong(System.currentTimeMillis())
    private val liveRooms = ConcurrentHashMap<Long, Room>()
    private val voiceRooms = ConcurrentHashMap<Long, Room>()
    private val inRooms = ConcurrentHashMap.newKeySet<Long>()
    private val scores = ConcurrentHashMap<Long, Long>()
    private val watched = ConcurrentHashMap<Long, Long>()
    @Volatile
    private var lastTaskEvent = 0L

    /** Puts [gift] on sale, or changes it: the list asked for since an earlier time holds it. */
    fun addGift(gift: MallAllGiftList.Gift) {
        gifts[gift.giftId] = clock.incrementAndGet() to gift
    }

    fun openLiveRoom(roomId: Long) {
        liveRooms[roomId] = Room()
    }

    fun openVoiceRoom(roomId: Long) {
        voiceRooms[roomId] = Room()
    }

    private val pks = ConcurrentHashMap<Long, LivePkInfo.LivePkInfoRes>()

    /** Puts [sides] (uid, room, score) in PK [pkId] of [status] till the end times: the PK info of each side. */
    fun putPk(pkId: String, status: Int, pkEndTime: Long, pkShowEndTime: Long, vararg sides: LivePkInfo.PkUser) {
        val pk = LivePkInfo.LivePkInfoRes.newBuilder().setPkId(pkId).setPkStatus(status)
            .setPkEndTime(pkEndTime).setPkShowEndTime(pkShowEndTime).addAllUsers(sides.toList()).build()
        sides.forEach { pks[it.uid] = pk }
    }

    /** The gift value [receiver] took in voice room [roomId], or null while the room is not open. */
    fun voiceRoomGiftsTo(roomId: Long, receiver: Long): Long? = voiceRooms[roomId]?.let { it.received[receiver] ?: 0L }

    /** Account [uid]'s level score: the value of the gifts it sent. */
    fun levelScoreOf(uid: Long): Long = scores[uid] ?: 0L

    /** Charges the signed-in account [value] for gifts; false if it has too few diamonds. */
    private fun pay(value: Long): Boolean {
        val uid = server.signedIn
        return server.addDiamonds(uid, -value).also { if (it) scores.merge(uid, value, Long::plus) }
    }

    private fun price(giftId: String): Int? = gifts[giftId]?.second?.price

    val routes: Map<String, (ByteArray) -> MessageLite> = mapOf(
        "/pepper-mall-rest/mall/all/gift/list" to { body ->
            val req = MallAllGiftList.AllGiftListReq.parseFrom(body)
            MallAllGiftList.AllGiftListRes.newBuilder()
                .addAllGiftList(gifts.values.filter { it.first > req.timestamp }.sortedBy { it.first }.map { it.second })
                .setTimestamp(clock.get()).build()
        },
        "/liveroom/pk/info" to { body ->
            val req = LivePkInfo.LivePkInfoReq.parseFrom(body)
            (pks[req.uid]?.toBuilder() ?: LivePkInfo.LivePkInfoRes.newBuilder())
                .setCurrentTime(System.currentTimeMillis()).build()
        },
        "/liveroom/liveroom/into" to { body ->
            val req = LiveRoomInto.LiveRoomIntoReq.parseFrom(body)
            val res = LiveRoomInto.LiveRoomIntoRes.newBuilder()
            val room = liveRooms[req.roomId]
            if (room == null) res.setCode(BackendServer.CODE_NOT_FOUND).setMsg("no such room")
            else if (inRooms.add(req.roomId)) room.online++
            res.build()
        },
        "/liveroom/liveroom/exit" to { body ->
            val req = LiveRoomExit.LiveRoomExitReq.parseFrom(body)
            val room = liveRooms[req.roomId]
            if (room != null && inRooms.remove(req.roomId)) room.online--
            LiveRoomExit.LiveRoomExitRes.getDefaultInstance()
        },
        "/liveroom/liveroom/info" to { body ->
            val req = LiveRoomInfo.LiveRoomInfoReq.parseFrom(body)
            val res = LiveRoomInfo.LiveRoomInfoRes.newBuilder()
            val room = liveRooms[req.roomId]
            if (room == null) res.setCode(BackendServer.CODE_NOT_FOUND).setMsg("no such room")
            else res.setOnlineNum(room.online).setGiftExp(room.giftExp.get())
            res.build()
        },
        "/liveroom/multi/room/into" to { body ->
            val req = MultiRoomInto.MultiRoomIntoReq.parseFrom(body)
            val res = MultiRoomInto.MultiRoomIntoRes.newBuilder()
            val room = voiceRooms[req.roomId]
            if (room == null) res.setCode(BackendServer.CODE_NOT_FOUND).setMsg("no such room") else room.online++
            res.build()
        },
        "/pepper-mall-rest/mall/live/gift/send" to { body ->
            val req = MallLiveGiftSend.MallLiveGiftSendReq.parseFrom(body)
            val res = MallLiveGiftSend.MallLiveGiftSendRes.newBuilder()
            val room = liveRooms[req.roomId]
            val price = price(req.giftId)
            when {
                room == null || price == null -> res.setCode(BackendServer.CODE_NOT_FOUND).setMsg("no such room or gift")
                req.amount < 1 -> res.setCode(BackendServer.CODE_INVALID_PARAM).setMsg("bad amount")
                !pay(price.toLong() * req.amount) -> res.setCode(BackendServer.CODE_DIAMONDS_NOT_ENOUGH).setMsg("not enough diamonds")
                else -> room.giftExp.addAndGet(price.toLong() * req.amount)
            }
            res.build()
        },
        "/pepper-mall-rest/mall/voice/room/gift/send" to { body ->
            val req = MallVoiceRoomGiftSend.Req.parseFrom(body)
            val res = MallVoiceRoomGiftSend.Res.newBuilder()
            val room = voiceRooms[req.roomId]
            val price = price(req.giftId)
            when {
                room == null || price == null -> res.setCode(BackendServer.CODE_NOT_FOUND).setMsg("no such room or gift")
                req.amount < 1 || req.receiverListCount == 0 -> res.setCode(BackendServer.CODE_INVALID_PARAM).setMsg("bad amount or receivers")
                !pay(price.toLong() * req.amount * req.receiverListCount) -> res.setCode(BackendServer.CODE_DIAMONDS_NOT_ENOUGH).setMsg("not enough diamonds")
                else -> req.receiverListList.forEach { room.received.merge(it, price.toLong() * req.amount, Long::plus) }
            }
            res.build()
        },
        "/task-web/level/simpleGet" to { body ->
            LevelRewardsSimpleGet.Req.parseFrom(body)
            val exp = levelScoreOf(server.signedIn)
            val level = (exp / LEVEL_EXP + 1).toInt()
            LevelRewardsSimpleGet.Res.newBuilder().setUserLevel(level).setScore(exp).setUpGradeExp(level * LEVEL_EXP).build()
        },
        "/online/user/report" to { body ->
            val req = OnlineUserReport.Req.parseFrom(body)
            val res = OnlineUserReport.Res.newBuilder()
            if (req.watchAnchorUid <= 0) res.setCode(BackendServer.CODE_INVALID_PARAM).setMsg("no anchor")
            else watched[req.watchAnchorUid] = req.stayDuration
            res.build()
        },
        "/task-web/task/user/event" to { body ->
            TaskUserEvent.Req.parseFrom(body)
            val res = TaskUserEvent.Res.newBuilder()
            val now = System.currentTimeMillis()
            if (now - lastTaskEvent < TASK_CYCLE_MS) {
                res.setCode(CODE_TOO_OFTEN).setMsg("too often").setCycleTime(TASK_CYCLE_MS - (now - lastTaskEvent))
            } else {
                lastTaskEvent = now
            }
            res.build()
        },
    )

    companion object {
        const val LEVEL_EXP = 1000L
        const val CODE_TOO_OFTEN = 4
        const val TASK_CYCLE_MS = 60_000L
    }
}
