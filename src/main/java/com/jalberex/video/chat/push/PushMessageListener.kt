package com.jalberex.video.chat.push

import android.content.Context
import android.content.Intent
import com.cig.log.PPLog
import com.cuteupro.videochat.R
import com.jalberex.video.chat.business.splash.SplashActivity
import com.quavalin.pppush.PPPushListener
import com.quavalin.pppush.PPPushNotification
import com.quavalin.pppush.PP_PUSH_TYPE

/**
 * Shows each push message as a notification that opens the app.
 */
object PushMessageListener : PPPushListener {

    private const val CHANNEL_ID = "push"

    private var flagId = 0L

    override fun onBind(context: Context, type: PP_PUSH_TYPE, token: String) {
        PPLog.d("push", "onBind $type")
    }

    override fun onReceiveMessage(context: Context, type: PP_PUSH_TYPE, msg: String?, fromNotification: Boolean) {
        if (msg.isNullOrEmpty()) return
        val appName = context.getString(R.string.app_name)
        PPPushNotification.createNotificationChannel(context, CHANNEL_ID, appName, appName)
        PPPushNotification.newInstance(context)
            .setTitleText(appName)
            .setContentText(msg)
            .setSmallIconId(R.drawable.ic_notification)
            .setIntent(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setFlagId(flagId++)
            .setTime(System.currentTimeMillis())
            .setVibrate(true)
            .show()
    }
}
