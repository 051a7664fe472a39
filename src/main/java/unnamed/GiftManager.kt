/*
 * Downloads gift animation and audio files and keeps their local paths in the gift database. init
 * starts a gift fetch with the stored timestamp and re-fetches the full list each time a
 * "timestamp" event arrives. Each successful response goes through syncGifts, which collects the
 * changed gifts in needUpdateSet and posts NEED_UPDATE_KEY. giftObserver handles that event: it
 * saves the collected gifts, works out which files are missing, and queues them in downloadGifts.
 * Each finished download writes its path back through saveAnim or saveAudio.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.gift.vo.LiveGiftEntity
import com.jalberex.video.chat.db.DBManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lucky.live.business.LiveViewModel
import com.lucky.live.business.vo.DownloadEntity
import com.lucky.live.business.vo.DownloadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ScheduledFuture

/**
 * 礼物资源的下载和存储
 */
@SuppressLint("StaticFieldLeak")
object GiftManager {
    private var downloadFuture: ScheduledFuture<*>? = null
    private var timestampObserverRef: Observer<Long>? = null
    /**
     * Nullable, so every DAO-backed call in this object becomes a no-op or returns null when no
     * DAO is available.
     */
    private var giftDao: GiftDao? = DBManager.getDao(GiftDao::class.java)
    private const val NEED_UPDATE_KEY = "need_update_key"
    /**
     * Gifts still waiting to be saved and downloaded. Writers and giftObserver may run on
     * different threads. Any iteration or snapshot must hold the set's own lock, as the
     * synchronized blocks below do.
     */
    private val needUpdateSet: MutableSet<LiveGiftEntity> = Collections.synchronizedSet(HashSet())
    private const val TAG = "GiftManager"
    private lateinit var mContext: Context
    /**
     * Must run before giftObserver fires, because giftObserver reads mContext to resolve file
     * extensions.
     */
    fun init(applicationContext: Context, liveVM: LiveViewModel) {
        PPLog.d(TAG, "开始初始化礼物数据")
        mContext = applicationContext
        // Each "timestamp" event triggers a full fetch (timestamp 0). Through observeUntil, the
        // listener detaches once that fetch ends in SUCCESS or ERROR.
        val timestampObserver = Observer<Long> {
            val data = liveVM.getGifts(0)
            data.observeUntil {
                when (it?.status) {
                    LoadState.SUCCESS -> {
                        PPLog.d(TAG, "全部礼物接口响应成功 礼物数：${it.data?.giftList?.size}")
                        if (!it.data?.giftList.isNullOrEmpty()) {
                            AppScope.launch(Dispatchers.IO) {
                                syncGifts(it.data?.giftList!!)
                            }
                            // The timestamp is only stored when the list is non-empty, so an empty
                            // success leaves the previous value in place.
                            it.data?.timestamp?.let { time ->
                                AccountSession.setGiftTimestamp(time)
                            }
                        }
                    }

                    LoadState.ERROR -> {
                        // Resetting to 0 makes the next init request the full list rather than a
                        // delta.
                        AccountSession.setGiftTimestamp(0)
                        PPLog.d(TAG, "获取全部礼物接口响应失败")
                    }

                    else -> {}
                }
                it?.status == LoadState.SUCCESS || it?.status == LoadState.ERROR
            }
        }
        LiveEventBus.get("timestamp", Long::class.java)
            .observeForever(timestampObserver)
        timestampObserverRef = timestampObserver
        // Uses the saved timestamp, so the server can return only gifts changed since then. The
        // `!!` assumes AccountSession always holds a value.
        val data = liveVM.getGifts(AccountSession.getGiftTimestamp()!!)
        data.observeForever(Observer {
            when (it?.status) {
                LoadState.SUCCESS -> {
                    if (!it.data?.giftList.isNullOrEmpty()) {
                        AppScope.launch(Dispatchers.IO) {
                            syncGifts(it.data?.giftList!!)
                        }
                        it.data?.timestamp?.let { time ->
                            AccountSession.setGiftTimestamp(time)
                        }
                    }
                }

                LoadState.ERROR -> {
                    AccountSession.setGiftTimestamp(0)
                    PPLog.d(TAG, "获取全部礼物接口响应失败")
                }

                else -> {}
            }
        })
        // Restarts downloads left unfinished in an earlier run. It only considers animations whose
        // DB path is still empty; needsDownload records the path itself if the file is already on
        // disk.
        AppScope.launch(Dispatchers.IO) {
            // 第一次启动加载数据库
            val localGifts = getLocalGifts()
            localGifts?.let { gifts ->
                gifts.indices.forEach { index ->
                    if (!gifts[index].giftAnimUrl.isNullOrEmpty()) {
                        // 有礼物资源且本地不存在
                        if (gifts[index].localPath == "") {
                            // 礼物数据库里没有保存已存在的记录 检查 md5
                            if (needsDownload(gifts[index].giftAnimUrl, gifts[index].m1, true)) {
                                // 检查资源下载完成没有 如果没完成 入队
                                Logger.log(
                                    "下载资源",
                                    gifts[index].name,
                                    "pplog下载未完成的资源"
                                )
                                addNeedUpdateGifts(listOf(gifts[index]))
                            }
                        }
                    }
                }
            }
        }
        // Registered last, so the queueing above and in the responses is only drained once this
        // observer is attached.
        LiveEventBus.get(NEED_UPDATE_KEY, String::class.java).observeForever(giftObserver)
    }

    /**
     * Runs on IO. It mutates giftList through removeAll.
     */
    private fun syncGifts(giftList: MutableList<LiveGiftEntity>) {
        // Replaces a plain file sitting at the animation directory path with a real directory.
        File(ImSettings.giftAnimDir).apply {
            if (exists()) {
                if (!isDirectory) {
                    delete()
                    mkdirs()
                }
            } else {
                mkdirs()
            }
        }
        val localGifts = getLocalGifts()
        if (localGifts.isNullOrEmpty()) {
            PPLog.d(TAG, "本地礼物数据为空，网络数据覆盖本地")
            // With no local rows, every network gift is queued as-is, with no file check.
            needUpdateSet.addAll(giftList)
            LiveEventBus.get(NEED_UPDATE_KEY, String::class.java)
                .post("")
        } else {
            giftList.forEach {
                // 检查动画和音频资源哪些需要重新下载
                if (needsDownload(it.giftAnimUrl, it.m1, true)
                    || needsDownload(it.audioUrl, it.m2, false)
                ) {
                    needUpdateSet.add(it)
                }
            }
            // Relies on LiveGiftEntity equality. Gifts matching a stored row exactly are dropped,
            // and new or changed entries are queued.
            giftList.removeAll(localGifts)
            needUpdateSet.addAll(giftList)
            if (needUpdateSet.isNotEmpty()) {
                // Deletes the existing files of queued gifts so stale resources are not reused.
                // Files not on disk are skipped.
                synchronized(needUpdateSet) {
                    needUpdateSet.forEach {
                        if (!TextUtils.isEmpty(it.localPath)) {
                            val file = File(it.localPath)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                        if (!TextUtils.isEmpty(it.audioPath)) {
                            val file = File(it.audioPath)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
                PPLog.d(TAG, "本地与网络资源有差异，需要下载的礼物数" + needUpdateSet.size)
                LiveEventBus.get(NEED_UPDATE_KEY, String::class.java)
                    .post("")
            }
        }
    }

    /**
     * Drains needUpdateSet. It saves the gifts first so the later saveAnim/saveAudio path updates
     * have rows to hit.
     */
    private val giftObserver = Observer<String> {
        if (needUpdateSet.isEmpty()) return@Observer
        AppScope.launch(Dispatchers.IO) {
            val needDownloadResource = mutableListOf<DownloadEntity>()
            // A snapshot taken under the set's lock, so concurrent additions do not break the
            // iteration.
            val needUpdateList = synchronized(needUpdateSet) {
                needUpdateSet.toList()
            }
            PPLog.i("${TAG},保存礼物到数据库")
            saveGifts(needUpdateList)
            needUpdateList.forEach {
                if (needsDownload(it.giftAnimUrl, it.m1, true)) {
                    val extension = FileUtils.getFileExtension(mContext, Uri.parse(it.giftAnimUrl))
                    // Must match the naming in needsDownload, which is the directory, then md5 of
                    // the URL, then "." and the extension. Otherwise finished files would never be
                    // found.
                    val fileName = ImSettings.giftAnimDir + FileUtils.md5(it.giftAnimUrl!!) + "." + extension
                    needDownloadResource.add(DownloadEntity(it.giftAnimUrl!!, fileName, it, DownloadType.ANIM))
                }
                if (needsDownload(it.audioUrl, it.m2, false)) {
                    val extension = FileUtils.getFileExtension(mContext, Uri.parse(it.audioUrl))
                    val fileName = ImSettings.giftAudioDir + FileUtils.md5(it.audioUrl!!) + "." + extension
                    needDownloadResource.add(DownloadEntity(it.audioUrl!!, fileName, it, DownloadType.AUDIO))
                }
                PPLog.i("${TAG} needDownloadResource.size=${needDownloadResource.size} $it")
            }
            downloadGifts(needDownloadResource)
            // Removes only the snapshotted gifts. Anything added while this ran stays queued for
            // the next event.
            needUpdateSet.removeAll(needUpdateList)
        }
    }

    /**
     * Downloads run one at a time because max parallel is 1.
     */
    private fun downloadGifts(needDownloadResource: MutableList<DownloadEntity>) {
        if (needDownloadResource.isNullOrEmpty()) return
        val queue = DownloadQueue(object : DownloadListener() {
            override fun onCompleted(request: DownloadRequest?) {
                // Maps a finished request back to its entry by URL. If two entries share a URL,
                // the first one wins.
                val downloadEntity = needDownloadResource.firstOrNull {
                    it.url == request?.url
                }
                val name = downloadEntity?.entity?.name
                Logger.log("下载成功", name, "GiftManager")
                // Stores the saved path under the URL. A failed download leaves the DB path
                // unchanged, and the gift is not re-queued here.
                downloadEntity?.let {
                    when(it.type) {
                        DownloadType.ANIM -> saveAnim(it.url, it.savePath)
                        DownloadType.AUDIO -> saveAudio(it.url, it.savePath)
                        else -> {}
                    }
                }
            }

            override fun onError(request: DownloadRequest?, e: Throwable?) {
                PPLog.d(TAG, "下载礼物资源失败${e?.message} 礼物url:${request?.url}")
            }
        })
        val tasks = mutableListOf<DownloadRequest>()
        for (index in needDownloadResource.indices) {
            PPLog.d(TAG, "需要下载的礼物资源 ${needDownloadResource[index].entity.name} ${needDownloadResource[index].entity.giftId}")
            // Tags are 1-based positions in the list.
            val task = Downloader.getImpl().create(needDownloadResource[index].url).setSavePath(needDownloadResource[index].savePath).setTag(index + 1)
            tasks.add(task)
        }
        queue.reset()
        queue.setMaxParallel(1)
        queue.addTasks(tasks)
        queue.start()
    }

    /**
     * Detaches both event-bus observers. A later init can register them again.
     */
    fun release() {
        downloadFuture?.cancel(true)
        LiveEventBus.get(NEED_UPDATE_KEY, String::class.java)
            .removeObserver(giftObserver)
        timestampObserverRef?.let {
            LiveEventBus.get("timestamp", Long::class.java).removeObserver(it)
        }
        timestampObserverRef = null
    }

    /**
     * Observes until done returns true, then removes itself.
     */
    private fun <T> LiveData<T>.observeUntil(done: (T) -> Boolean) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                if (done(value)) removeObserver(this)
            }
        })
    }

    fun addNeedUpdateGifts(list: List<LiveGiftEntity>) {
        needUpdateSet.addAll(list)
        LiveEventBus.get(NEED_UPDATE_KEY, String::class.java).post("")
    }

    fun getGiftById(giftId: String): LiveGiftEntity? {
        return giftDao?.findById(giftId)
    }

    /**
     * Returns null when the gift is unknown or its localPath is empty. It does not check that the
     * file exists.
     */
    fun getGiftFile(giftId: String): File? {
        val gift = giftDao?.findById(giftId)
        PPLog.d(TAG, "getGiftFile获取${giftId}的大动画资源 本地路径为${gift?.localPath}")
        return if (TextUtils.isEmpty(gift?.localPath)) null else File(gift?.localPath)
    }

    fun getLocalGifts(): List<LiveGiftEntity>? {
        return giftDao?.getAll()
    }

    private fun saveGifts(gifts: List<LiveGiftEntity>?) {
        // Null or empty input does nothing.
        if (gifts.isNullOrEmpty()) return
        giftDao?.insertAll(gifts)
    }

    fun saveGift(gift: LiveGiftEntity?) {
        if (gift == null) return
        giftDao?.insert(gift)
    }

    /**
     * Returns true when the resource must be fetched, and false for a null or empty URL. Side
     * effect: if the expected file exists, its path is written to the DB even if the checksum
     * later fails.
     */
    fun needsDownload(url: String?, md5: String?, anim: Boolean): Boolean {
        if (url.isNullOrEmpty()) return false
        val extension = FileUtils.getFileExtension(AppContextProvider.get(BMApplication.instance), Uri.parse(url))
        val fileName = if (anim) {
            ImSettings.giftAnimDir + FileUtils.md5(url) + "." + extension
        } else {
            ImSettings.giftAudioDir + FileUtils.md5(url) + "." + extension
        }
        val giftFile = File(fileName)
        val exists = giftFile.exists().apply {
            if (this) {
                if (anim) {
                    saveAnim(url, fileName)
                } else {
                    saveAudio(url, fileName)
                }
            }
        }
        // Without an md5, existence alone decides. With an md5, a file that exists but has a
        // mismatching checksum still returns true. For example, exists=true and checkMd5=false
        // gives !(true && false) = true.
        return if (md5.isNullOrEmpty()) {
            !exists
        } else {
            !(exists && Md5Utils.checkMd5(giftFile, md5))
        }
    }

    /**
     * Updates the audio path on every row whose audio URL matches.
     */
    fun saveAudio(audioUrl: String, savePath: String) {
        giftDao?.updateAudioPath(audioUrl, savePath)
    }

    /**
     * Updates the animation path on every row whose animation URL matches.
     */
    fun saveAnim(giftAnimUrl: String, savePath: String) {
        giftDao?.updateAnimPath(giftAnimUrl, savePath)
    }
}
