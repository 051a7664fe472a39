/*
 * Creates the app's notification channels, builds preconfigured notification builders, and posts
 * or cancels notifications through one NotificationManager held by a singleton. On Android 8.0 and
 * later the builder is given a channel id, so createChannels should run before notifications are
 * posted there. showNotification and both cancel methods post their work to the main thread, so
 * they run in call order. Notification ids come from a counter seeded once, at first use.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.jalberex.video.chat.BMApplication
import com.quavalin.pps.R

/**
 * 通知辅助类
 */
@StabilityInferred(parameters = 0)
object NotificationHelper {
    /**
     * 通知渠道 id
     */
    const val CHANNEL_PHONE = "phone"
    const val CHANNEL_CHAT = "chat"
    const val CHANNEL_GLOBAL = "global"
    /**
     * Channel ids are case-sensitive, so this exact capitalised string must be used.
     */
    const val CHANNEL_LIVE = "Live"
    const val CHANNEL_DEFAULT = "default"

    /**
     * 通知管理
     */
    private val notificationManager: NotificationManager

    /**
     * 通知ID种子
     */
    var notificationId: Int

    /**
     * 主线程 Handler
     */
    private val mainHandler: Handler

    init {
        // The object is created on first access, so BMApplication.context must already be set by
        // then; if it is null, the !! throws and initialisation fails.
        notificationManager =
            BMApplication.context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Keeps only the low 32 bits of the clock, so the seed can be negative: for example, a
        // reading of 3,000,000,000 ms gives -1,294,967,296.
        notificationId = System.currentTimeMillis().toInt()
        // Lets work from any thread be handed to the main thread.
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * 创建 NotificationChannel
     *
     * @param id          渠道 id
     * @param name        渠道名称
     * @param description 渠道描述
     */
    private fun createSdkChannel(id: String, name: String?, description: String?) {
        // Below Android 8.0 there are no channels, so this does nothing; there the builder's own
        // priority, sound and vibration apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Android O 通知渠道
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            channel.description = description
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            // Alternates wait and vibrate durations in milliseconds: wait 100, vibrate 200, wait
            // 300, and so on.
            channel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            // When a channel with this id already exists, this call only updates its name and
            // description; its lights, vibration and importance keep their first values.
            notificationManager.createNotificationChannel(channel)

        }
    }

    /**
     * 检查通知权限是否开启
     *
     * @param context 上下文
     * return 通知权限是否开启
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * 创建通信渠道
     */
    fun createChannels() {
        // 通讯渠道
        createSdkChannel(
            CHANNEL_PHONE,
            "PhoneCall", "PhoneCall"
        )
        // 聊天渠道
        createSdkChannel(CHANNEL_CHAT, "Chat", "Chat")
        // 全局渠道
        createSdkChannel(CHANNEL_GLOBAL, "global", "global")
        // 直播渠道
        createSdkChannel(CHANNEL_LIVE, "live", "live")
        // Falls back to "appName" for both the name and the description when the resource string
        // is empty.
        val applicationName =
            BMApplication.context!!.getString(R.string.app_name)
        // 默认渠道
        createSdkChannel(
            CHANNEL_DEFAULT ,
            if (applicationName.isNotEmpty()) applicationName else "appName",
            if (applicationName.isNotEmpty()) applicationName else "appName"
        )
    }

    /**
     * 创建并初始化 [NotificationCompat.Builder]
     *
     * @param channelId    通知渠道
     * return [NotificationCompat.Builder] 实例
     */
    fun createBuilder(channelId: String = CHANNEL_DEFAULT): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0 and later, the channel decides importance, sound and vibration.
            NotificationCompat.Builder(BMApplication.appContext(), channelId)
        } else {
            // Here channelId is ignored.
            NotificationCompat.Builder(BMApplication.appContext())
        }

        // 设置通知优先级
        builder.priority = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both branches give PRIORITY_HIGH; priority only matters below 8.0, where channels do
            // not exist.
            NotificationCompat.PRIORITY_HIGH
        } else {
            NotificationCompat.PRIORITY_HIGH
        }
        // 声音、闪光、振动效果的设置需要通道
        // Notification.DEFAULT_VIBRATE 使用默认振动
        builder.setDefaults(Notification.DEFAULT_VIBRATE)
        // 自动消失
        builder.setAutoCancel(true)
        //  设置铃声
        builder.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        )
        //  设置震动
        builder.setVibrate(
            longArrayOf(
                0,
                100,
                200,
                300
            )
        )
        // Without a valid small icon, notify throws, so every builder made here gets one.
        builder.setSmallIcon(R.mipmap.ic_launcher)
        // Shows the full content on the lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return builder
    }

    /**
     * 显示通知
     *
     * @receiver [NotificationCompat.Builder] 构造器
     * @param notificationId       通知ID, 默认使用自增的通知ID
     * return 通知ID
     */
    fun NotificationCompat.Builder.showNotification(
        notificationId: Int = ++this@NotificationHelper.notificationId
    ): Int {
        // build() runs inside the posted block, so builder changes made after this call but before
        // the main thread runs it still appear in the notification.
        mainHandler.post {
            try {
                // A live notification with the same id is replaced; exceptions are printed and
                // swallowed.
                notificationManager.notify(notificationId, build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returned before the notification is posted. Passing it to cancelNotificationDelayed
        // still removes it, because the cancel is queued behind the notify on the same handler.
        return notificationId
    }

    /**
     * 询问打开通知栏权限
     *
     * @return true: 应该询问, 否则: 不应该询问
     */
    fun shouldPromptNotification(): Boolean {
        // The && short-circuits, so the prompt config is consulted only when notifications are
        // off.
        return !isNotificationEnabled(BMApplication.context!!) && NotificationPromptConfig.isPromptEnabled()
    }

    /**
     * 前往通知权限设置
     */
    fun openNotificationSettings(activity: Activity?) {
        // A null activity makes this a no-op.
        if (activity == null)
            return
        try {

            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                intent.putExtra(
                    Settings.EXTRA_CHANNEL_ID,
                    activity.applicationInfo.uid
                )
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity.packageName, null)
            }
            // If starting the settings screen throws, the catch opens the app details screen
            // instead; an exception from that fallback is not caught.
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
    }

    /**
     * 延迟取消指定id的通知
     */
    fun cancelNotificationDelayed(notificationId: Int) {
        mainHandler.post {
            // "Delayed" means only that it waits for main-thread work queued before it, including
            // earlier showNotification posts.
            notificationManager.cancel(notificationId)
        }
    }

    /**
     * 延迟取消全部通知
     */
    fun cancelAllNotificationsDelayed() {
        mainHandler.post {
            // Removes every notification this app has posted, on any channel.
            notificationManager.cancelAll()
        }
    }
}
