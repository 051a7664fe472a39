package backend

import com.aig.cloud.im.proto.AigIMContent
import com.aig.cloud.im.proto.AigIMMessage
import com.aig.event.api.dto.Event
import com.aig.pepper.barfi.vo.BarfiChatGift
import com.aig.pepper.base.dto.BlockPositionList
import com.aig.pepper.feed.rest.dto.Recommend
import com.aig.pepper.proto.AnchorCompletionCheck
import com.aig.pepper.proto.BannerList
import com.aig.pepper.proto.CountryList
import com.aig.pepper.proto.FollowAdd
import com.aig.pepper.proto.FollowBlockAdd
import com.aig.pepper.proto.FollowBlockList
import com.aig.pepper.proto.FollowBlockUidList
import com.aig.pepper.proto.FollowCancel
import com.aig.pepper.proto.FollowFansList
import com.aig.pepper.proto.FollowList
import com.aig.pepper.proto.FollowType
import com.aig.pepper.proto.ForceUpdateVersion
import com.aig.pepper.proto.GradeAndMediaGet
import com.aig.pepper.proto.JalberexSysStrategyConfig
import com.aig.pepper.proto.LoginStrategyQuery
import com.aig.pepper.proto.MallBackpackGiftReceive
import com.aig.pepper.proto.MallBackpackGiftShowList
import com.aig.pepper.proto.MallBackpackShowList
import com.aig.pepper.proto.MallImUnlock
import com.aig.pepper.proto.MallImUnlockStatus
import com.aig.pepper.proto.MallPayOrder
import com.aig.pepper.proto.MallPayValidate
import com.aig.pepper.proto.MultiliveMatch
import com.aig.pepper.proto.MultiliveOut
import com.aig.pepper.proto.MultiliveStreamStatus
import com.aig.pepper.proto.NoFaceConfig
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import com.aig.pepper.proto.RankingCountryGroupList
import com.aig.pepper.proto.RealLiveInfo
import com.aig.pepper.proto.RealLiveList
import com.aig.pepper.proto.SensitiveWordsList
import com.aig.pepper.proto.StrategyResOuterClass
import com.aig.pepper.proto.UnlockCoupon
import com.aig.pepper.proto.UploadPresigeUrl
import com.aig.pepper.proto.UserAlbumBuy
import com.aig.pepper.proto.UserBatchProfileGet
import com.aig.pepper.proto.UserBind
import com.aig.pepper.proto.UserCancelCancellation
import com.aig.pepper.proto.UserCancellation
import com.aig.pepper.proto.UserCustomUrl
import com.aig.pepper.proto.UserLogReport
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserLogout
import com.aig.pepper.proto.UserMediaEdit
import com.aig.pepper.proto.UserProfileInfo
import com.aig.pepper.proto.UserProfileSet
import com.aig.pepper.proto.UserRegister
import com.aig.pepper.proto.UserRegisterCheck
import com.aig.pepper.proto.UserSendSms
import com.aig.pepper.proto.UserStrategyQMsgSubmit
import com.aig.pepper.proto.UserTokenGet
import com.aig.pepper.proto.VipGirlConfigOuterClass
import com.aig.pepper.proto.VipSupportStaffList
import com.android.billingclient.api.GooglePlayStore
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

    /** The intro video the princess set last, or null while she has none, and its review status. */
    @Volatile
    private var media: UserMediaEdit.UserMediaEditReq? = null

    @Volatile
    private var mediaReview = REVIEW_PENDING

    /** Takes the intro video off the server, as if the princess never set one. */
    fun clearMedia() {
        media = null
    }

    /** Reviews the intro video on file: [status] is [REVIEW_PASS] or [REVIEW_REJECT]. */
    fun reviewMedia(status: Int) {
        mediaReview = status
    }

    /** The accounts' profiles by uid (the diamonds are their assetDiamond): those [putProfile] registered. */
    private val profiles = ConcurrentHashMap<Long, UserProfileInfo.UserProfile>()

    /** The uids of the accounts registered as not real (a brief profile's isReal false). */
    private val notReal = ConcurrentHashMap.newKeySet<Long>()

    /** The greeting messages each account submitted last, by uid. */
    private val greetings = ConcurrentHashMap<Long, String>()

    /** The greeting messages (JSON) account [uid] submitted last, or null while none. */
    fun greetingOf(uid: Long): String? = greetings[uid]

    /** Registers an account with its profile, as signing up would; [isReal] false for a fake one. */
    fun putProfile(profile: UserProfileInfo.UserProfile, isReal: Boolean = true) {
        profiles[profile.uid] = profile
        if (isReal) notReal.remove(profile.uid) else notReal.add(profile.uid)
    }

    /** Sets the diamonds of account [uid] (its profile's assetDiamond). */
    fun setDiamonds(uid: Long, amount: Long) {
        profiles.computeIfPresent(uid) { _, it -> it.toBuilder().setAssetDiamond(amount).build() }
    }

    fun diamondsOf(uid: Long): Long = profiles[uid]?.assetDiamond ?: 0L

    /** Adds [amount] (less than 0: a charge) to the diamonds of account [uid]; false, and nothing changes, if too few are left. */
    internal fun addDiamonds(uid: Long, amount: Long): Boolean {
        var done = false
        profiles.computeIfPresent(uid) { _, it ->
            if (it.assetDiamond + amount < 0) it else it.toBuilder().setAssetDiamond(it.assetDiamond + amount).build().also { done = true }
        }
        return done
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

    // Mall, backpack, recharge
    /** A pay config: the store's product it is bought as, and the diamonds it gives. */
    private class PayConfig(val productId: String, val diamonds: Int)

    /** An order of a pay config by account [uid]; paid once its purchase was validated. */
    private class Order(val configId: String, val uid: Long, var purchaseToken: String? = null)

    private val payConfigs = ConcurrentHashMap<String, PayConfig>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val albumPrices = ConcurrentHashMap<String, Int>()
    private val boughtAlbums = ConcurrentHashMap.newKeySet<String>()
    private val backpack = CopyOnWriteArrayList<MallBackpackShowList.BackpackInfo>()
    private val giftsToReceive = CopyOnWriteArrayList<MallBackpackGiftShowList.GiftInfo>()
    private val backpackGifts = CopyOnWriteArrayList<MallBackpackGiftShowList.GiftInfo>()

    /** Offers pay config [configId]: bought as the store's [productId], it gives [diamonds]. */
    fun addPayConfig(configId: String, productId: String, diamonds: Int) {
        payConfigs[configId] = PayConfig(productId, diamonds)
    }

    /** Puts album [albumId] on sale for [price] diamonds. */
    fun addAlbum(albumId: String, price: Int) {
        albumPrices[albumId] = price
    }

    fun isAlbumBought(albumId: String): Boolean = albumId in boughtAlbums

    /** Puts [item] in the user's backpack, as buying it would. */
    fun addToBackpack(item: MallBackpackShowList.BackpackInfo) {
        backpack.add(item)
    }

    /** A backpack gift waits for the user to receive it. */
    fun giveBackpackGift(gift: MallBackpackGiftShowList.GiftInfo) {
        giftsToReceive.add(gift)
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

    // Account, follow, discover, logs
    /** Sign-in names and passwords of the accounts ([putAccount], sign-up, binding), by name. */
    private val accounts = ConcurrentHashMap<String, Pair<Long, String>>()

    /** The account signed in last on this server (0: nobody); the follow, block, mall and gift calls are its. */
    @Volatile
    internal var signedIn = 0L
        private set

    /** Accounts cancelled by their owner: they cannot sign in until the cancellation is taken back. */
    private val cancelled = ConcurrentHashMap.newKeySet<Long>()

    /** Whom each account follows and blocks, most recent first. */
    private val follows = ConcurrentHashMap<Long, CopyOnWriteArrayList<Long>>()
    private val blocks = ConcurrentHashMap<Long, CopyOnWriteArrayList<Long>>()

    /** Registers an account with its sign-in name, password and profile, as signing up would. */
    fun putAccount(account: String, password: String, profile: UserProfileInfo.UserProfile) {
        putProfile(profile)
        accounts[account] = profile.uid to password
    }

    private fun signIn(uid: Long): String = UUID.randomUUID().toString().also { signedIn = uid }

    private fun profilesOf(uids: List<Long>) = uids.mapNotNull { profiles[it] }

    /** The countries the server lists, in the order [addCountry] added them, and the recommended ones' codes. */
    private val countries = CopyOnWriteArrayList<CountryList.Country>()
    private val recommendedCountries = CopyOnWriteArrayList<String>()

    /** Lists a country (status 1: open), among the recommended ones when [recommended]. */
    fun addCountry(country: CountryList.Country, recommended: Boolean = false) {
        countries.add(country)
        if (recommended) recommendedCountries.add(country.code)
    }

    /** The hosts who are live now, by uid, with their country, in the order they went live, and their recommend section types. */
    private val liveHosts = java.util.concurrent.ConcurrentSkipListMap<Long, String>()
    private val recommendTypes = ConcurrentHashMap<Long, Int>()

    /** Host [uid] (a registered profile) goes live, shown under [country] and recommended in a section of [recommendType]. */
    fun startLive(uid: Long, country: String, recommendType: Int = 1) {
        recommendTypes[uid] = recommendType
        liveHosts[uid] = country
    }

    private fun liveInfo(uid: Long) = profiles[uid]?.let {
        RealLiveList.LiveInfo.newBuilder().setUid(uid).setUsername(it.username).setAvatar(it.avatar).setCountry(liveHosts[uid].orEmpty()).build()
    }

    /** The address of the log bundle reported for each day, the last one. */
    private val logReports = ConcurrentHashMap<String, String>()

    /** The address of the log bundle reported for [date] (yyyyMMdd), or null while none is. */
    fun logReportOf(date: String): String? = logReports[date]

    /** The buried-point events uploaded, in the order they came. */
    val events = CopyOnWriteArrayList<Event.EventReq>()

    private fun liveIn(country: String) = liveHosts.filter { country.isEmpty() || it.value == country }.keys.mapNotNull(::liveInfo)

    // Random match: its price, the queue, the partners a test put up, the match calls
    /** What a match costs in diamonds; 0 until a test sets it. */
    @Volatile
    var matchPrice = 0L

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

    /** Whether match call [multiLiveId] is still open (not left by `multilive/out`). */
    fun isMatchCallOpen(multiLiveId: Long): Boolean = matchCalls.containsKey(multiLiveId)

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

    // Live room, voice room, gifts, levels
    val live = LiveBackend(this)

    /** What each of the start-up paths (MainRepository's) answers, by its answer's type; as [putConfig] set it. */
    private val configs = ConcurrentHashMap<Class<*>, MessageLite>()

    /** Sets [answer] as what the start-up path answering its type gives (a banner list, the sensitive words, …). */
    fun putConfig(answer: MessageLite) {
        configs[answer.javaClass] = answer
    }

    private fun config(path: String, parse: (ByteArray) -> Any, none: MessageLite): Pair<String, (ByteArray) -> MessageLite> =
        path to { body -> parse(body); configs[none.javaClass] ?: none }

    /** Puts a file (a gift's animation, say) on the server; its address. */
    fun putFile(name: String, bytes: ByteArray): String {
        files["/files/$name"] = bytes
        return baseUrl + "files/$name"
    }

    private val routes: Map<String, (ByteArray) -> MessageLite> = mapOf<String, (ByteArray) -> MessageLite>(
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
                    reviewStatus = mediaReview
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
                mediaReview = REVIEW_PENDING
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
        // Mall, backpack, recharge
        "/pepper-mall-rest/mall/pay/order" to { body ->
            val req = MallPayOrder.MallPayOrderReq.parseFrom(body)
            val res = MallPayOrder.MallPayOrderResp.newBuilder()
            val config = payConfigs[req.channelId]
            if (config == null) {
                res.setCode(CODE_NOT_FOUND).setMsg("no such pay config")
            } else if (!profiles.containsKey(signedIn)) {
                res.setCode(CODE_NOT_SIGNED_IN).setMsg("not signed in")
            } else {
                val orderId = UUID.randomUUID().toString()
                orders[orderId] = Order(req.channelId, signedIn)
                res.setOrderId(orderId).setConfig4(config.productId)
            }
            res.build()
        },
        "/pepper-mall-rest/mall/pay/validate" to { body ->
            val req = MallPayValidate.MallPayValidateReq.parseFrom(body)
            val res = MallPayValidate.MallPayValidateResp.newBuilder()
            val order = orders[req.orderId]
            val config = order?.let { payConfigs[it.configId] }
            synchronized(orders) {
                when {
                    order == null || config == null -> res.setCode(CODE_NOT_FOUND).setMsg("no such order")
                    req.productId != config.productId || !GooglePlayStore.made(req.purchaseToken, req.productId) ->
                        res.setCode(CODE_INVALID_PARAM).setMsg("not a purchase of this order's product")
                    order.purchaseToken != null || orders.values.any { it.purchaseToken == req.purchaseToken } ->
                        res.setCode(CODE_DUPLICATE).setMsg("purchase already validated")
                    else -> {
                        order.purchaseToken = req.purchaseToken
                        addDiamonds(order.uid, config.diamonds.toLong())
                    }
                }
            }
            res.build()
        },
        "/user-web/album/buy" to { body ->
            val req = UserAlbumBuy.UserAlbumBuyReq.parseFrom(body)
            val res = UserAlbumBuy.UserAlbumListRes.newBuilder()
            val price = albumPrices[req.albumId]
            synchronized(orders) {
                when {
                    price == null -> res.setCode(CODE_NOT_FOUND).setMsg("no such album")
                    req.albumId in boughtAlbums -> Unit
                    !addDiamonds(signedIn, -price.toLong()) -> res.setCode(CODE_DIAMONDS_NOT_ENOUGH).setMsg("not enough diamonds")
                    else -> boughtAlbums.add(req.albumId)
                }
            }
            res.build()
        },
        "/pepper-mall-rest/mall/backpack/list" to { _ ->
            MallBackpackShowList.Res.newBuilder().addAllBackpackInfo(backpack).build()
        },
        "/pepper-mall-rest/mall/backpack/gift/list" to { _ ->
            MallBackpackGiftShowList.Res.newBuilder().addAllGiftInfo(backpackGifts).build()
        },
        "/pepper-mall-rest/mall/backpack/gift/receive" to { _ ->
            val received = giftsToReceive.toList()
            giftsToReceive.removeAll(received)
            backpackGifts.addAll(received)
            MallBackpackGiftReceive.Res.getDefaultInstance()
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
                    .setIsReal(it.uid !in notReal).build()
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
        // Account, follow, discover, logs
        "/user-web/user/login" to { body ->
            val req = UserLogin.UserLoginReq.parseFrom(body)
            val res = UserLogin.UserLoginRes.newBuilder()
            val account = accounts[req.account]
            when {
                account == null -> res.setCode(CODE_NOT_FOUND).setMsg("no such account")
                account.second != req.password -> res.setCode(CODE_WRONG_PASSWORD).setMsg("wrong password")
                account.first in cancelled -> res.setCode(CODE_CANCELLED).setMsg("account cancelled")
                else -> res.setUid(account.first).setToken(signIn(account.first)).setUserType(profiles[account.first]?.userType ?: 0L)
            }
            res.build()
        },
        "/user-web/user/register" to { body ->
            val req = UserRegister.UserRegisterReq.parseFrom(body)
            val res = UserRegister.UserRegisterRes.newBuilder()
            when {
                req.account.isBlank() || req.password.isEmpty() -> res.setCode(CODE_INVALID_PARAM).setMsg("account or password is empty")
                accounts.containsKey(req.account) -> res.setCode(CODE_TAKEN).setMsg("account exists")
                else -> {
                    val uid = (profiles.keys.maxOrNull() ?: 0L) + 1
                    putAccount(req.account, req.password, UserProfileInfo.UserProfile.newBuilder().setUid(uid).setUsername(req.username).build())
                    res.setUid(uid).setToken(signIn(uid))
                }
            }
            res.build()
        },
        "/user-web/user/register/check" to { body ->
            val req = UserRegisterCheck.UserRegisterCheckReq.parseFrom(body)
            UserRegisterCheck.UserRegisteCheckrRes.newBuilder().setRegistered(accounts.containsKey(req.account)).build()
        },
        "/user-web/user/logout" to { body ->
            UserLogout.UserLogoutReq.parseFrom(body)
            signedIn = 0L
            UserLogout.UserLogoutRes.getDefaultInstance()
        },
        "/user-web/user/profile/set" to { body ->
            val req = UserProfileSet.UserProfileSetReq.parseFrom(body)
            val res = UserProfileSet.UserProfileSetRes.newBuilder()
            val profile = profiles[signedIn]
            if (profile == null) res.setCode(CODE_NOT_SIGNED_IN).setMsg("not signed in") else profiles[signedIn] = profile.toBuilder().apply {
                if (req.username.isNotEmpty()) username = req.username
                if (req.avatar.isNotEmpty()) avatar = req.avatar
            }.build()
            res.build()
        },
        "/user-web/user/sms/send" to { body ->
            val req = UserSendSms.UserSendSmsReq.parseFrom(body)
            val res = UserSendSms.UserSendSmsRes.newBuilder()
            if (req.phone.isEmpty() || !req.phone.all(Char::isDigit)) res.setCode(CODE_INVALID_PARAM).setMsg("bad phone number")
            res.build()
        },
        "/user-web/user/cancellation" to { body ->
            UserCancellation.Req.parseFrom(body)
            val res = UserCancellation.Res.newBuilder()
            if (signedIn == 0L) res.setCode(CODE_NOT_SIGNED_IN).setMsg("not signed in") else cancelled.add(signedIn).also { signedIn = 0L }
            res.build()
        },
        "/user-web/user/cancellation/cancel" to { body ->
            val req = UserCancelCancellation.Req.parseFrom(body)
            val res = UserCancelCancellation.Res.newBuilder()
            val account = accounts[req.account]
            if (account == null || account.second != req.password) res.setCode(CODE_WRONG_PASSWORD).setMsg("wrong account or password") else cancelled.remove(account.first)
            res.build()
        },
        "/user-web/user/bind" to { body ->
            val req = UserBind.UserBindReq.parseFrom(body)
            val res = UserBind.UserBindRes.newBuilder()
            when {
                signedIn == 0L -> res.setCode(CODE_NOT_SIGNED_IN).setMsg("not signed in")
                req.account.isBlank() -> res.setCode(CODE_INVALID_PARAM).setMsg("account is empty")
                accounts.putIfAbsent(req.account, signedIn to req.password) != null -> res.setCode(CODE_TAKEN).setMsg("account exists")
            }
            res.build()
        },
        "/user-web/follow/add" to { body ->
            val req = FollowAdd.FollowAddReq.parseFrom(body)
            val res = FollowAdd.FollowAddRes.newBuilder()
            when {
                signedIn == 0L -> res.setCode(CODE_NOT_SIGNED_IN).setMsg("not signed in")
                !profiles.containsKey(req.fuid) || req.fuid == signedIn -> res.setCode(CODE_NOT_FOUND).setMsg("no such user")
                else -> follows.computeIfAbsent(signedIn) { CopyOnWriteArrayList() }.run { remove(req.fuid); add(0, req.fuid) }
            }
            res.build()
        },
        "/user-web/follow/cancel" to { body ->
            val req = FollowCancel.FollowCancelReq.parseFrom(body)
            follows[signedIn]?.remove(req.fuid)
            FollowCancel.FollowCancelRes.getDefaultInstance()
        },
        "/user-web/follow/type" to { body ->
            val req = FollowType.FollowTypeReq.parseFrom(body)
            val followed = follows[signedIn].orEmpty().contains(req.fuid)
            val back = follows[req.fuid].orEmpty().contains(signedIn)
            FollowType.FollowTypeRes.newBuilder().setType(if (!followed) 0 else if (back) 2 else 1).build()
        },
        "/user-web/follow/list" to { body ->
            FollowList.FollowListReq.parseFrom(body)
            FollowList.FollowListRes.newBuilder().addAllList(profilesOf(follows[signedIn].orEmpty())).build()
        },
        "/user-web/follow/fans/list" to { body ->
            FollowFansList.FansListReq.parseFrom(body)
            val fans = follows.filter { signedIn in it.value }.keys.toList()
            FollowFansList.FansListRes.newBuilder().addAllList(profilesOf(fans)).build()
        },
        "/user-web/follow/block/add" to { body ->
            val req = FollowBlockAdd.FollowBlockAddReq.parseFrom(body)
            val res = FollowBlockAdd.FollowBlockAddRes.newBuilder()
            if (signedIn == 0L) res.setCode(CODE_NOT_SIGNED_IN).setMsg("not signed in")
            else blocks.computeIfAbsent(signedIn) { CopyOnWriteArrayList() }.run { remove(req.fuid); add(0, req.fuid) }
            res.build()
        },
        "/user-web/follow/block/list" to { body ->
            FollowBlockList.FollowBlockListReq.parseFrom(body)
            FollowBlockList.FollowBlockListRes.newBuilder().addAllList(profilesOf(blocks[signedIn].orEmpty())).build()
        },
        "/user-web/follow/block/uid/list" to { body ->
            FollowBlockUidList.BlockUidListReq.parseFrom(body)
            FollowBlockUidList.BlockUidListRes.newBuilder().addAllUids(blocks[signedIn].orEmpty()).build()
        },
        "/base-restfull/country/list" to { body ->
            CountryList.CountryListReq.parseFrom(body)
            CountryList.CountryListRes.newBuilder().addAllList(countries).build()
        },
        "/base-restfull/country/custom/list" to { body ->
            CountryList.CountryListReq.parseFrom(body)
            CountryList.CountryListRes.newBuilder().addAllList(countries.filter { it.code in recommendedCountries }).build()
        },
        "/rank-web/ranking/country/group/list" to { body ->
            RankingCountryGroupList.Req.parseFrom(body)
            RankingCountryGroupList.Res.newBuilder().addAllCountryGroupInfoList(countries.filter { it.status == 1 }.map {
                RankingCountryGroupList.CountryGroupInfo.newBuilder().setCode(it.code).setName(it.name).build()
            }).build()
        },
        "/feed-rest/live/list" to { body ->
            val req = RealLiveList.RealLiveListReq.parseFrom(body)
            val res = RealLiveList.RealLiveListRes.newBuilder()
            if (req.page < 1 || req.pageSize < 1) res.setCode(CODE_INVALID_PARAM).setMsg("bad page")
            else res.addAllLiveInfos(liveIn(req.country).drop((req.page - 1) * req.pageSize).take(req.pageSize))
            res.build()
        },
        "/feed-rest/live/info" to { body ->
            val req = RealLiveInfo.RealLiveInfoReq.parseFrom(body)
            val res = RealLiveInfo.RealLiveInfoRes.newBuilder()
            val info = liveInfo(req.hostUid)?.takeIf { req.hostUid in liveHosts }
            if (info == null) res.setCode(CODE_NOT_FOUND).setMsg("not live") else res.setInfo(info)
            res.build()
        },
        "/feed-rest/feed/recommend" to { body ->
            val req = Recommend.RecommendReq.parseFrom(body)
            val sections = liveIn(req.cityCode).groupBy { recommendTypes.getValue(it.uid) }.map { (type, hosts) ->
                Recommend.RecommendSection.newBuilder().setType(type).addAllUser(hosts.map {
                    Recommend.UserInfo.newBuilder().setUid(it.uid).setUsername(it.username).setAvatar(it.avatar).setCountry(it.country).build()
                }).build()
            }
            Recommend.RecommendRes.newBuilder().addAllRecommendSection(sections).build()
        },
        "/user-web/user/log/report" to { body ->
            val req = UserLogReport.UserLogReportReq.parseFrom(body)
            val res = UserLogReport.UserLogReportRes.newBuilder()
            if (req.url.isBlank()) res.setCode(CODE_INVALID_PARAM).setMsg("url is empty") else logReports[req.date] = req.url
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
                !addDiamonds(call.first, -matchPrice) -> res.setCode(CODE_NO_DIAMONDS).setMsg("not enough diamonds")
                else -> chargedMatches.add(req.multiLiveId)
            }
            res.build()
        },
        "/multilive/pepper/multilive/out" to { body ->
            val req = MultiliveOut.MultiliveOutReq.parseFrom(body)
            val res = MultiliveOut.MultiliveOutRes.newBuilder()
            if (matchCalls.remove(req.multiLiveId) == null) res.setCode(CODE_NOT_FOUND).setMsg("no such match call")
            res.build()
        },
        // Start-up configs (MainRepository): what putConfig set, else an empty answer
        config("/user-web/anchor/completion/check", AnchorCompletionCheck.AnchorCompletionCheckReq::parseFrom, AnchorCompletionCheck.AnchorCompletionCheckRes.getDefaultInstance()),
        config("/base-restfull/base/versionUpdate/check", ForceUpdateVersion.ForceUpdateVersionReq::parseFrom, ForceUpdateVersion.ForceUpdateVersionRes.getDefaultInstance()),
        config("/base-restfull/basic/banner", BannerList.BannerReq::parseFrom, BannerList.BannerListRes.getDefaultInstance()),
        config("/girl-web/vipgirl/getConfByAreaCode", VipGirlConfigOuterClass.VipGirlConfigReq::parseFrom, VipGirlConfigOuterClass.VipGirlConfigRes.getDefaultInstance()),
        config("/user-web/user/customer-url", UserCustomUrl.Req::parseFrom, UserCustomUrl.Res.getDefaultInstance()),
        config("/role-web/config/noface", NoFaceConfig.Req::parseFrom, NoFaceConfig.Res.getDefaultInstance()),
        config("/base-restfull/config/block/position/list", BlockPositionList.BlockPositionListReq::parseFrom, BlockPositionList.BlockPositionListRes.getDefaultInstance()),
        config("/sensitive-service/sensitive/words/list", SensitiveWordsList.SensitiveWordsListReq::parseFrom, SensitiveWordsList.SensitiveWordsListRes.getDefaultInstance()),
        config("/authority/vip/support/staff/list", VipSupportStaffList.Req::parseFrom, VipSupportStaffList.Res.getDefaultInstance()),
        "/aig-event-rest/event/batch" to { body ->
            events.addAll(Event.EventBatchReq.parseFrom(body).eventsList)
            Event.EventResp.newBuilder().build()
        },
    ) + live.routes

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
        /** An unlock refused: no coupon left (not 3, which ends the session in the app). */
        const val CODE_NO_COUPON = 10
        const val CODE_DUPLICATE = 4
        const val CODE_DIAMONDS_NOT_ENOUGH = 3003
        const val CODE_NO_GIFT = 5
        /** The special gifts the user can send to one account. */
        const val SPECIAL_GIFTS_PER_CHAT = 3
        const val CODE_WRONG_PASSWORD = 6
        const val CODE_TAKEN = 7
        const val CODE_NOT_SIGNED_IN = 8
        const val CODE_CANCELLED = 9
        const val REVIEW_NONE = -1
        const val REVIEW_PENDING = 0
        const val REVIEW_PASS = 1
        const val REVIEW_REJECT = 2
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
