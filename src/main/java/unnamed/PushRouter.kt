package unnamed

import android.app.PendingIntent
import com.jalberex.video.chat.push.vo.PushData
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.NotificationHelper.showNotification
import java.util.Collections

/**
 * Shows the notifications of messages, one per message: chats on the chat channel, live ones on
 * the live channel, the rest on the global one. A message notified already goes to the app's pages
 * instead ([EVENT_PUSH_DATA]).
 */
object PushRouter {
    const val EVENT_PUSH_DATA = "event_push_data"

    private val notified = Collections.synchronizedSet(LinkedHashSet<String>())

    /** Whether the message [msgId] (or [pushId]) was notified already; records it as notified. */
    fun isDuplicate(msgId: String, pushId: String): Boolean = !notified.add(msgId) || (pushId != msgId && !notified.add(pushId))

    fun dispatch(pushData: PushData) {
        LiveEventBus.get(EVENT_PUSH_DATA, PushData::class.java).post(pushData)
    }

    fun notifyChat(cmd: Int, channel: String, intent: PendingIntent, userName: String, content: String, avatar: String,
                   gender: Int, notificationId: Int, uid: Long, silent: Boolean) {
        show(NotificationHelper.CHANNEL_CHAT, intent, userName, content, notificationId, silent)
    }

    fun notifyLive(channel: String, intent: PendingIntent, userName: String, content: String, avatar: String,
                   gender: Int, notificationId: Int, uid: Long, silent: Boolean) {
        show(NotificationHelper.CHANNEL_LIVE, intent, userName, content, notificationId, silent)
    }

    fun notifyOther(uid: Long, userName: String, avatar: String, content: String, gender: Int, type: String,
                    intent: PendingIntent, silent: Boolean) {
        show(NotificationHelper.CHANNEL_GLOBAL, intent, userName, content, uid.toInt(), silent)
    }

    private fun show(channel: String, intent: PendingIntent, title: String, content: String, id: Int, silent: Boolean) {
        NotificationHelper.createBuilder(channel)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(intent)
            .setSilent(silent)
            .showNotification(id)
    }
}
