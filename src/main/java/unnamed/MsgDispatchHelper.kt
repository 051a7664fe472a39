/*
 * Validates incoming chat messages, buffers them and hands them in timed batches to observers
 * registered per message type. onReceiveMsg filters each message into msgCache; after
 * startDispatch, a background thread wakes every config.interval milliseconds, moves a batch out
 * of the cache and posts it to the main looper. There dispatchMessages calls each observer
 * registered under the message's type string. Messages left in the cache when stopDispatch
 * interrupts the thread stay there until the next start or clearMsgCache.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.aig.chatroom.protocol.enums.EnumMsgType
import com.cig.log.PPLog
import com.jalberex.video.chat.live.vo.DispatchConfig
import com.jalberex.video.chat.live.vo.DispatcherMsgVo
import com.jalberex.video.chat.live.vo.LocalMsgVo
import com.jalberex.video.chat.live.vo.RemoteMsgVo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 消息分发
 */
class MsgDispatchHelper (private val config: DispatchConfig = DispatchConfig.createDefault()) {

    private val tag = "MsgDispatchHelper"
    /**
     * Maps a message type string to its observers; an observer can appear under many types but at
     * most once per type.
     */
    private val observers = ConcurrentHashMap<String, ArrayList<Observer<DispatcherMsgVo>>>()
    private val msgCache = Collections.synchronizedList(mutableListOf<DispatcherMsgVo>())
    /**
     * Remote message ids seen recently, used to reject duplicates; the set is emptied once it
     * passes 200 entries.
     */
    private val msgIds = HashSet<String>()
    private var dispatchThread: Thread? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * @param messageTypes 消息类型过滤
     */
    fun addObserver(messageTypes: String, observe: Observer<DispatcherMsgVo>) {
        addObservers(listOf(messageTypes), observe)
    }

    /**
     * @param messageTypes 消息类型过滤
     */
    fun addObservers(messageTypes: List<String>, observe: Observer<DispatcherMsgVo>) {
        if (messageTypes.isEmpty()) return
        messageTypes.forEach { type ->
            var observers = this.observers[type]
            if (observers == null) {
                observers = ArrayList<Observer<DispatcherMsgVo>>()
                this.observers[type] = observers
            }
            if (!observers.contains(observe)) {
                observers.add(observe)
            }
        }
        PPLog.i(tag, "addMessageObserver: $observers ")
    }

    fun clearObservers() {
        observers.clear()
        PPLog.w(tag, "clearObserver")
    }

    fun clearMsgCache() {
        synchronized(msgCache) {
            msgCache.clear()
        }
    }

    fun dispatchMessages(dispatchMsgs: List<DispatcherMsgVo>) {
        if (dispatchMsgs.isEmpty()) return
        dispatchMsgs.forEach {
            // Remote types are converted through Int to decimal text, so observers must register
            // the type in that form to match.
            val msgType = when(it) {
                is RemoteMsgVo -> it.customMsg.msgType.toInt().toString()
                is LocalMsgVo -> it.msgType
            }
            val typeObservers = observers[msgType]
            // A message with no observer for its type is logged and dropped, not kept for later.
            if (typeObservers == null || typeObservers.isEmpty()) {
                PPLog.w(tag, "msgType:$msgType,没有observer")
                return@forEach
            }
            PPLog.i(tag, "dispatch,穿过所有过滤的消息:$it")
            typeObservers.forEach { observe ->
                observe.onChanged(it)
            }
        }
    }

    fun isLegalMessage(msg: DispatcherMsgVo):Boolean {
        return if (msg is RemoteMsgVo) isLegalRemoteMessage(msg) else isLegalLocalMessage(msg)
    }

    fun isLegalRemoteMessage(remoteMsg: RemoteMsgVo): Boolean {
        val customMsg = remoteMsg.customMsg
        if (TextUtils.isEmpty(customMsg.msgId)) {
            PPLog.e(tag, "receivedMessage: isLegalMessage：msgId:${customMsg.msgId},userId:${customMsg.user.id} ")
            return false
        }
        // A message with an unknown type is rejected before its id is recorded, so it takes no
        // room in msgIds.
        customMsg.msgType.let {
            val msgType = it.toInt()
            if (EnumMsgType.getEnum(msgType) == null) {
                PPLog.e(tag, "receivedMessage: messageType不存在：$msgType ")
                return false
            }
        }
        // HashSet.add returns false when the id is already present, which marks a duplicate.
        if (!msgIds.add(customMsg.msgId)) {
            PPLog.e(tag, "receivedMessage: isLegalMessage：重复msgid:${customMsg.msgId}")
            return false
        }
        // Clearing forgets every earlier id: once the 201st distinct id arrives the set is
        // emptied, so a repeat of any earlier id is then accepted.
        if (msgIds.size > 200) {
            msgIds.clear()
        }
        return true
    }

    /**
     * 合法的消息先放入缓存，由分发线程取出分发
     */
    fun onReceiveMsg(msg: DispatcherMsgVo) {
        if (!isLegalMessage(msg)) {
            PPLog.w(tag, "msg:$msg,isLegalMessage:false")
            return
        }
        PPLog.i(tag, "onReceiveMsg:$msg")
        synchronized(msgCache) {
            msgCache.add(msg)
        }
    }

    /**
     * Removes the observer from every type list and drops the types whose list becomes empty.
     */
    fun removeObserver(observe: Observer<DispatcherMsgVo>) {
        synchronized(observers) {
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                val observers = iterator.next()
                val observersIterator = observers.value.iterator()
                while (observersIterator.hasNext()) {
                    val ob = observersIterator.next()
                    if (ob == observe) {
                        observersIterator.remove()
                    }
                }
                if (observers.value.isEmpty()) {
                    iterator.remove()
                }
            }
            PPLog.i(tag, "removeObserver: $observers ")
        }
    }

    fun startDispatch() {
        PPLog.i(tag, "startDispatch")
        // Stopping first means at most one dispatch thread started by this helper runs at a time.
        stopDispatch()
        dispatchThread = Thread {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    // An interrupt from stopDispatch during this sleep throws
                    // InterruptedException, which ends the loop through the catch below.
                    Thread.sleep(config.interval)
                    if (msgCache.isNotEmpty()) {
                        // With a batch size of 1, one message leaves per tick. Every post is
                        // delayed by dispatchInterval minus interval: with interval 100 and
                        // dispatchInterval 300, a batch is posted 200 ms after its tick, reaching
                        // observers 300 ms after the sleep before it began.
                        if (config.size == 1 && msgCache.isNotEmpty()) {
                            val msg = synchronized(msgCache) { msgCache.removeFirstOrNull() } ?: continue
                            mainHandler.postDelayed({
                                dispatchMessages(listOf(msg))
                            }, config.dispatchInterval - config.interval)
                        } else when {
                            // A backlog smaller than the batch size is copied and cleared under
                            // one lock, so no message added meanwhile is lost or sent twice.
                            msgCache.size < config.size -> {
                                val dispatchMsgs = mutableListOf<DispatcherMsgVo>().apply {
                                    synchronized(msgCache) {
                                        addAll(msgCache)
                                        msgCache.clear()
                                    }
                                }
                                mainHandler.postDelayed({
                                    dispatchMessages(dispatchMsgs)
                                }, config.dispatchInterval - config.interval)
                            }
                            else -> {
                                // Clearing the subList view removes those leading entries from
                                // msgCache itself, under the same lock as the copy.
                                val dispatchMsgs = synchronized(msgCache) {
                                    msgCache.subList(0, config.size - 1).let { msgs ->
                                        mutableListOf<DispatcherMsgVo>().apply {
                                            addAll(msgs)
                                            msgs.clear()
                                        }
                                    }
                                }
                                mainHandler.postDelayed({
                                    dispatchMessages(dispatchMsgs)
                                }, config.dispatchInterval - config.interval)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                PPLog.w(tag, "startDispatch,e:$e")
            }
        }.apply {
            start()
        }
    }

    /**
     * Runnables already posted to mainHandler still run after the thread is interrupted.
     */
    fun stopDispatch() {
        dispatchThread?.let {
            PPLog.i(tag, "stopDispatch")
            dispatchThread?.interrupt()
            dispatchThread = null
        }
    }

    /**
     * A local message is accepted on its type alone; no id or duplicate check applies.
     */
    fun isLegalLocalMessage(localMsg: DispatcherMsgVo): Boolean {
        return localMsg is LocalMsgVo
    }
}
