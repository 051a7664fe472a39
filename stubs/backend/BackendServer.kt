package backend

import com.aig.cloud.im.proto.AigIMContent
import com.aig.cloud.im.proto.AigIMMessage
import com.aig.pepper.barfi.vo.BarfiChatGift
import com.aig.pepper.proto.GradeAndMediaGet
import com.aig.pepper.proto.JalberexSysStrategyConfig
import com.aig.pepper.proto.LoginStrategyQuery
import com.aig.pepper.proto.MallImUnlock
import com.aig.pepper.proto.MallImUnlockStatus
import com.aig.pepper.proto.MultiliveMatch
import com.aig.pepper.proto.MultiliveOut
import com.aig.pepper.proto.MultiliveStreamStatus
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import com.aig.pepper.proto.StrategyResOuterClass
import com.aig.pepper.proto.UnlockCoupon
import com.aig.pepper.proto.UploadPresigeUrl
import com.aig.pepper.proto.UserBatchProfileGet
import com.aig.pepper.proto.UserMediaEdit
import com.aig.pepper.proto.UserProfileInfo
import com.aig.pepper.proto.UserStrategyQMsgSubmit
import com.aig.pepper.proto.UserTokenGet
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands for the app's REST backend, which no one can reach from here: a small HTTP server on
 * localhost answering the paths of the app's Retrofit services, protobuf request in, protobuf
 * response out, with its state in memory (what a set call stores, a get call returns). Uploaded
 * files go to the presigned addresses it hands out and are served back from there. A path it does
 * not know answers 404.
 *
 * Start it with [start] (port 0: any free one) and point the app at it by setting the system
 * property `api.base.url` (unnamed.ApiHosts.BASE_URL_PROPERTY) to [baseUrl].
 */
class BackendServer private constructor(private val server: HttpServer) {

    /** The intro video the princess set last, or null while she has none. */
    @Volatile
    private var media: UserMediaEdit.UserMediaEditReq? = null

    /** Takes the intro video off the server, as if the princess never set one. */
    fun clearMedia() {
        media = null
    }

    /** The accounts' profiles by uid: those [putProfile] registered. */
    private val profiles = ConcurrentHashMap<Long, UserProfileInfo.UserProfile>()

    /** The greeting messages each account submitted last, by uid. */
    private val greetings = ConcurrentHashMap<Long, String>()

    /** The greeting messages (JSON) account [uid] submitted last, or null while none. */
    fun greetingOf(uid: Long): String? = greetings[uid]

    /** Registers an account with its profile, as signing up would. */
    fun putProfile(profile: UserProfileInfo.UserProfile) {
        profiles[profile.uid] = profile
    }

    /**
     * The uploaded files by path ("/files/<id>.<type>"): a presigned address is an entry without
     * bytes until its file is PUT there.
     */
    private val files = ConcurrentHashMap<String, ByteArray>()

    /** The uids whose chat the user has unlocked. */
    private val unlocked = ConcurrentHashMap.newKeySet<Long>()

    /** The user's unused unlock coupons: none until [addUnlockCoupons] gives some. */
    private val unlockCoupons = java.util.concurrent.atomic.AtomicInteger()

    /** Gives the user [count] unlock coupons, as buying them would. */
    fun addUnlockCoupons(count: Int) {
        unlockCoupons.addAndGet(count)
    }

    /** The game centre's modules, by show mode, in the order [addGameModule] added them. */
    private val gameModules = ConcurrentHashMap<Int, MutableList<OauthGameList.GameListInfo>>()

    /** The games the user played, most recent first. */
    private val playedGames = CopyOnWriteArrayList<OauthHistoryList.HistoryListInfo>()

    /** Adds a module (its banner games and games) to the game centre of [showMode]. */
    fun addGameModule(showMode: Int, module: OauthGameList.GameListInfo) {
        gameModules.computeIfAbsent(showMode) { CopyOnWriteArrayList() }.add(module)
    }

    /** Empties the game centre and the play history. */
    fun clearGames() {
        gameModules.clear()
        playedGames.clear()
    }

    /** Records that the user played [game] (it becomes the most recent of the play history). */
    fun addPlayed(game: OauthHistoryList.HistoryListInfo) {
        playedGames.add(0, game)
    }

    // IM: the IM server, the strategies the server hands out, the special chat gifts left per receiver
    val im: ImServer = ImServer.start()

    /** What the login and period strategy paths answer; none until a test's [putStrategy]. */
    private val strategies = ConcurrentHashMap<String, StrategyResOuterClass.StrategyRes>()

    /** Sets the strategy that [path] ("getLoginStrategy" or "getPeriodStrategy") answers. */
    fun putStrategy(path: String, strategy: StrategyResOuterClass.StrategyRes) {
        strategies[path] = strategy
    }

    private val specialGiftsLeft = ConcurrentHashMap<Long, Int>()

    // Random match: its price, the accounts' diamonds, the queue, the partners a test put up, the match calls
    /** What a match costs in diamonds; 0 until a test sets it. */
    @Volatile
    var matchPrice = 0L

    private val diamonds = ConcurrentHashMap<Long, Long>()

    /** Sets the diamonds of account [uid], which a match it makes is charged from. */
    fun setDiamonds(uid: Long, amount: Long) {
        diamonds[uid] = amount
    }

    fun diamondsOf(uid: Long): Long = diamonds[uid] ?: 0L

    /** The accounts waiting in the match queue, first come first. */
    private val matchQueue = CopyOnWriteArrayList<Long>()

    fun isQueued(uid: Long): Boolean = uid in matchQueue

    /** The partners ready to be matched (uid and the video a fake partner plays, "" for a real one). */
    private val matchPartners = java.util.concurrent.ConcurrentLinkedQueue<Pair<Long, String>>()

    /** The seconds without a face after which a match's partner is told (the match message's checkFace). */
    @Volatile
    var matchFaceCheck = 5

    /** Puts up partner [uid] for the account waiting longest in the queue, or the next that joins it. */
    fun addMatchPartner(uid: Long, fakeUrl: String = "") {
        matchPartners.add(uid to fakeUrl)
        matchQueue.firstOrNull()?.let { if (matchQueue.remove(it)) matchOrQueue(it) }
    }

    /** The match calls by multilive id: the account that joined the queue and its partner. */
    private val matchCalls = ConcurrentHashMap<Long, Pair<Long, Long>>()

    /** The match calls charged, by multilive id. */
    val chargedMatches: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    private val nextMultiLiveId = java.util.concurrent.atomic.AtomicLong(1000)

    /**
     * Pairs [uid] with the first partner put up, who accepts: the match message (2061, action 2)
     * goes from the partner to [uid] by IM. With no partner [uid] waits in the queue.
     */
    private fun matchOrQueue(uid: Long) {
        val (partner, fakeUrl) = matchPartners.poll() ?: return run { matchQueue.addIfAbsent(uid) }
        val multiLiveId = nextMultiLiveId.incrementAndGet()
        matchCalls[multiLiveId] = uid to partner
        val match = AigIMContent.MsgMatchMutiLive.newBuilder().setMulAction(2).setApplyMultiLiveId(multiLiveId)
            .setCheckFace(matchFaceCheck).setFakeUrl(fakeUrl).build()
        im.send(AigIMMessage.AigMessage.newBuilder().setCmd(2061).setBody(match.toByteString())
            .setMsgId(UUID.randomUUID().toString()).setSendUid(partner).setReceiver(uid).build())
    }

    private val routes: Map<String, (ByteArray) -> MessageLite> = mapOf(
        "/user-web/user/profile/get" to { body ->
            val req = UserProfileInfo.Req.parseFrom(body)
            val res = UserProfileInfo.Res.newBuilder()
            val profile = profiles[req.uid]
            if (profile == null) res.setCode(CODE_NOT_FOUND).setMsg("no such user") else res.setProfile(profile)
            res.build()
        },
        "/user-web/user/strategy/qmsg/submit" to { body ->
            val req = UserStrategyQMsgSubmit.UserStrategyQMsgSubmitReq.parseFrom(body)
            val res = UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes.newBuilder()
            when {
                !profiles.containsKey(req.uid) -> res.setCode(CODE_NOT_FOUND).setMsg("no such user")
                req.content.isBlank() -> res.setCode(CODE_INVALID_PARAM).setMsg("content is empty")
                else -> greetings[req.uid] = req.content
            }
            res.build()
        },
        "/user-web/user/grade/media/get" to { body ->
            GradeAndMediaGet.GradeAndMediaGetReq.parseFrom(body)
            val current = media
            GradeAndMediaGet.GradeAndMediaGetRes.newBuilder().apply {
                if (current == null) {
                    reviewStatus = REVIEW_NONE
                } else {
                    reviewStatus = REVIEW_PENDING
                    realUrl = current.url
                    coverUrl = current.coverUrl
                }
            }.build()
        },
        "/user-web/user/media/edit" to { body ->
            val req = UserMediaEdit.UserMediaEditReq.parseFrom(body)
            val res = UserMediaEdit.UserMediaEditRes.newBuilder()
            if (req.url.isBlank()) {
                res.setCode(CODE_INVALID_PARAM).setMsg("url is empty")
            } else {
                media = req
            }
            res.build()
        },
        "/user-web/user/upload/presige/url" to { body ->
            val req = UploadPresigeUrl.PresigeUrlReq.parseFrom(body)
            val res = UploadPresigeUrl.PresigeUrlRes.newBuilder()
            if (req.fileType.isBlank() || !req.fileType.all(Char::isLetterOrDigit)) {
                res.setCode(CODE_INVALID_PARAM).setMsg("bad file type")
            } else {
                val path = "/files/${UUID.randomUUID()}.${req.fileType}"
                files[path] = NOT_UPLOADED
                val url = baseUrl.removeSuffix("/") + path
                res.setPresigeUrl(url).setUrl(url)
            }
            res.build()
        },
        "/pepper-oauth-rest/oauth/game/list" to { body ->
            val req = OauthGameList.Req.parseFrom(body)
            OauthGameList.Res.newBuilder().addAllGameListInfo(gameModules[req.showMode].orEmpty()).build()
        },
        "/pepper-oauth-rest/oauth/history/list" to { body ->
            val req = OauthHistoryList.Req.parseFrom(body)
            val res = OauthHistoryList.Res.newBuilder()
            if (req.pageNo < 1 || req.pageSize < 1) {
                res.setCode(CODE_INVALID_PARAM).setMsg("bad page")
            } else {
                res.addAllHistoryListInfo(playedGames.drop((req.pageNo - 1) * req.pageSize).take(req.pageSize))
            }
            res.build()
        },
        "/pepper-mall-rest/mall/im/unlock" to { body ->
            val req = MallImUnlock.MallImUnlockReq.parseFrom(body)
            val res = MallImUnlock.MallImUnlockRes.newBuilder()
            when {
                req.unlockUid <= 0 -> res.setCode(CODE_INVALID_PARAM).setMsg("no such user")
                req.unlockUid in unlocked -> Unit
                unlockCoupons.getAndUpdate { if (it > 0) it - 1 else it } > 0 -> unlocked.add(req.unlockUid)
                else -> res.setCode(CODE_NO_COUPON).setMsg("no unlock coupon")
            }
            res.build()
        },
        "/pepper-mall-rest/mall/im/unlock/status" to { body ->
            val req = MallImUnlockStatus.MallImUnlockStatusReq.parseFrom(body)
            MallImUnlockStatus.MallImUnlockStatusRes.newBuilder()
                .setStatus(if (req.unlockUid in unlocked) UNLOCKED else LOCKED).build()
        },
        // IM: the IM token, brief profiles, strategies, unlock coupons, the special chat gift
        "/user-web/user/token/get" to { body ->
            val req = UserTokenGet.Req.parseFrom(body)
            val res = UserTokenGet.Res.newBuilder()
            if (!profiles.containsKey(req.uid)) res.setCode(CODE_NOT_FOUND).setMsg("no such user")
            else res.setUid(req.uid).setAuthToken(ByteString.copyFrom(im.issueToken(req.uid)))
                .setUserToken(UUID.randomUUID().toString()).addImHosts(im.host)
            res.build()
        },
        "/user-web/user/batch/profile/get" to { body ->
            val req = UserBatchProfileGet.UserBatchProfileGetReq.parseFrom(body)
            UserBatchProfileGet.UserBatchProfileGetRes.newBuilder().addAllProfiles(req.uidsList.mapNotNull { profiles[it] }.map {
                UserBatchProfileGet.BriefProfile.newBuilder().setUid(it.uid).setUsername(it.username).setAvatar(it.avatar)
                    .setIsReal(true).build()
            }).build()
        },
        "/strategy-web/strategy/getLoginStrategy" to { body ->
            LoginStrategyQuery.LoginStrategyReq.parseFrom(body)
            strategies["getLoginStrategy"] ?: StrategyResOuterClass.StrategyRes.getDefaultInstance()
        },
        "/strategy-web/strategy/getPeriodStrategy" to { body ->
            LoginStrategyQuery.LoginStrategyReq.parseFrom(body)
            strategies["getPeriodStrategy"] ?: StrategyResOuterClass.StrategyRes.getDefaultInstance()
        },
        "/pepper-mall-rest/coupon/getNotUsedCouponCount" to { body ->
            UnlockCoupon.Req.parseFrom(body)
            UnlockCoupon.Resp.newBuilder().setCount(unlockCoupons.get()).build()
        },
        "/barfi-web/barfi/chat/gift" to { body ->
            val req = BarfiChatGift.Req.parseFrom(body)
            val res = BarfiChatGift.Res.newBuilder()
            val left = specialGiftsLeft.getOrPut(req.receiverUid) { SPECIAL_GIFTS_PER_CHAT }
            when {
                !profiles.containsKey(req.receiverUid) -> res.setCode(CODE_NOT_FOUND).setMsg("no such user")
                left <= 0 -> res.setCode(CODE_NO_GIFT).setMsg("no special gift left")
                else -> res.setBalance(left - 1).also { specialGiftsLeft[req.receiverUid] = left - 1 }
            }
            res.build()
        },
        // Random match: its settings, the queue, the charge of a match call, leaving it
        "/multilive/pepper/multilive/config" to { body ->
            JalberexSysStrategyConfig.JalberexSysStrategyConfigReq.parseFrom(body)
            JalberexSysStrategyConfig.JalberexSysStrategyConfigRes.newBuilder().setMatchDiamondPrice(matchPrice).build()
        },
        "/multilive/pepper/multilive/match" to { body ->
            val req = MultiliveMatch.MultiliveMatchReq.parseFrom(body)
            val res = MultiliveMatch.MultiliveMatchRes.newBuilder()
            when {
                !profiles.containsKey(req.uid) -> res.setCode(CODE_NOT_FOUND).setMsg("no such user")
                req.action == 1 -> matchOrQueue(req.uid)
                else -> matchQueue.remove(req.uid)
            }
            res.build()
        },
        "/multilive/pepper/multilive/stream/status" to { body ->
            val req = MultiliveStreamStatus.MultiliveStreamStatusReq.parseFrom(body)
            val res = MultiliveStreamStatus.MultiliveStreamStatusRes.newBuilder()
            val call = matchCalls[req.multiLiveId]
            when {
                call == null || call.second != req.rid -> res.setCode(CODE_NOT_FOUND).setMsg("no such match call")
                req.multiLiveId in chargedMatches -> Unit
                diamondsOf(call.first) < matchPrice -> res.setCode(CODE_NO_DIAMONDS).setMsg("not enough diamonds")
                else -> {
                    diamonds[call.first] = diamondsOf(call.first) - matchPrice
                    chargedMatches.add(req.multiLiveId)
                }
            }
            res.build()
        },
        "/multilive/pepper/multilive/out" to { body ->
            val req = MultiliveOut.MultiliveOutReq.parseFrom(body)
            val res = MultiliveOut.MultiliveOutRes.newBuilder()
            if (matchCalls.remove(req.multiLiveId) == null) res.setCode(CODE_NOT_FOUND).setMsg("no such match call")
            res.build()
        },
    )

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestURI.path.startsWith("/files/")) return answerFile(exchange)
        val route = routes[exchange.requestURI.path]
        if (route == null || exchange.requestMethod != "POST") {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val out = route(exchange.requestBody.readBytes()).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
        // -1: no body (an empty message has no bytes)
        exchange.sendResponseHeaders(200, if (out.isEmpty()) -1 else out.size.toLong())
        if (out.isNotEmpty()) exchange.responseBody.write(out)
    }

    /** A presigned address takes one PUT of its file; a GET gives the file back once it is there. */
    private fun answerFile(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val stored = files[path]
        when {
            stored == null -> exchange.sendResponseHeaders(404, -1)
            exchange.requestMethod == "PUT" && stored === NOT_UPLOADED -> {
                files[path] = exchange.requestBody.readBytes()
                exchange.sendResponseHeaders(200, -1)
            }
            exchange.requestMethod == "GET" && stored !== NOT_UPLOADED -> {
                exchange.sendResponseHeaders(200, if (stored.isEmpty()) -1 else stored.size.toLong())
                if (stored.isNotEmpty()) exchange.responseBody.write(stored)
            }
            else -> exchange.sendResponseHeaders(403, -1)
        }
    }

    fun stop() = server.stop(0)

    companion object {
        const val CODE_INVALID_PARAM = 1
        const val CODE_NOT_FOUND = 2
        const val CODE_NO_COUPON = 3
        const val CODE_NO_GIFT = 4
        /** The special gifts the user can send to one account. */
        const val SPECIAL_GIFTS_PER_CHAT = 3
        const val REVIEW_NONE = -1
        const val REVIEW_PENDING = 0
        const val UNLOCKED = 0
        const val LOCKED = 1
        /** A match's charge refused: the account has fewer diamonds than the match costs. */
        const val CODE_NO_DIAMONDS = 3006
        private val NOT_UPLOADED = ByteArray(0)

        @JvmStatic
        fun start(port: Int = 0): BackendServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return BackendServer(server).also { server.start() }
        }
    }
}
