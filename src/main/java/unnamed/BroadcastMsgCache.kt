/*
 * Keeps a process-wide queue of broadcast messages, capped at MAX_SIZE. enqueue appends to the
 * tail and take removes from the head, so messages come out oldest first.
 */
package unnamed

import com.cig.log.PPLog
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque

/**
 * 缓存广播消息类，满时丢弃最早的消息
 */
class BroadcastMsgCache {
    private val msgDeque: BlockingDeque<MessageRtmV9> = LinkedBlockingDeque(MAX_SIZE)

    @Throws(InterruptedException::class)
    fun enqueue(message: MessageRtmV9?) {
        PPLog.d(
            LOG_TAG,
            "putLast: $message"
        )
        if (null != message) {
            // When the queue is full, the oldest message goes first: the 1001st message pushes out
            // the first one.
            if (msgDeque.size >= MAX_SIZE) {
                msgDeque.takeFirst()
            }
            msgDeque.putLast(message)
        }
    }

    fun size(): Int {
        return msgDeque.size
    }

    /**
     * Blocks the caller until a message is available.
     */
    @Throws(InterruptedException::class)
    fun take(): MessageRtmV9 {
        return msgDeque.takeFirst()
    }

    companion object {
        const val MAX_SIZE = 1000
        const val LOG_TAG = "-----BroadcastMsgCacheData"

        @Volatile
        private var instance: BroadcastMsgCache? = null
        fun getInstance(): BroadcastMsgCache {
            return instance ?: synchronized(BroadcastMsgCache::class.java) {
                instance ?: BroadcastMsgCache().also { instance = it }
            }
        }
    }
}
