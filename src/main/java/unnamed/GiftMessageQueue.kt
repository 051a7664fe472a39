/*
 * Buffers incoming gift messages and hands them one at a time to observers of a LiveData.
 * Producers call enqueue, and startReceiveMsg schedules a poll every 500 ms. While running, each
 * poll moves the head of msgQueue into pendingQueue and posts it wrapped in an Event. A burst of
 * three messages therefore goes out over three ticks, about one second from first to last.
 * stopReceiveMsg clears both queues and cancels the timer, and enqueue and each poll lock on
 * msgQueue.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cig.log.PPLog
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object GiftMessageQueue {
    const val LOG_TAG = "MultBigGiftCenterLog"

    var isReceiving = false

    var msgQueue: LinkedList<CustomMsg?> = LinkedList<CustomMsg?>()

    var pendingQueue: LinkedList<CustomMsg?> = LinkedList<CustomMsg?>()

    val liveMsgs: MutableLiveData<Event<CustomMsg?>?> = MutableLiveData<Event<CustomMsg?>?>()

    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(2)

    private var timerFuture: ScheduledFuture<*>? = null

    var isRunningFlag = true

    /**
     * 入队
     * @param customMsg 消息对象
     */
    @Synchronized
    fun enqueue(customMsg: CustomMsg) {
        synchronized(msgQueue) {
            msgQueue.offer(customMsg)
        }
    }

    fun startReceiveMsg() {
        // The queues are emptied even when already receiving, so a repeated start drops waiting
        // messages but keeps the existing timer.
        msgQueue.clear()
        pendingQueue.clear()

        if (isReceiving) {
            return
        }
        isReceiving = true
        isRunningFlag = true

        timerFuture = scheduler.scheduleAtFixedRate(PollTask(), 0, 500, TimeUnit.MILLISECONDS)
        PPLog.d(
            LOG_TAG,
            "startReceiveMsg，开始队列" + "+" + pendingQueue.size + "+" + msgQueue.size
        )
    }

    fun stopReceiveMsg() {
        isReceiving = false
        isRunningFlag = false
        pendingQueue.clear()
        msgQueue.clear()
        if (timerFuture != null) {
            // Passing true interrupts a poll that is running at that moment.
            timerFuture!!.cancel(true)
        }
        PPLog.d(
            LOG_TAG,
            "stopReceiveMsg，停止任务" + "+" + pendingQueue.size + "+" + msgQueue.size
        )
    }

    class PollTask : Runnable {
        /**
         * 轮询
         *
         */
        override fun run() {
            synchronized(
                msgQueue
            ) {
                if (isRunningFlag) {
                    if (msgQueue.isEmpty()) {
                        return
                    }

                    pendingQueue.clear()
                    pendingQueue.offer(msgQueue.poll())
                }
                liveMsgs.postValue(Event<CustomMsg?>(pendingQueue.poll()))
            }
        }
    }
}
