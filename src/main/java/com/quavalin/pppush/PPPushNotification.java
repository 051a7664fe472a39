/*
 * Builds one system notification from values set through chained setters and posts it on the main
 * thread. Each instance stores the application context in a static field, so all instances share
 * it. On Android 8.0 and later, createNotificationChannel must run before show, because newBuilder
 * reads the channel id that call stores. show builds the notification and passes it to a static
 * main-looper handler, which gets the NotificationManager if needed and calls notify with the id
 * carried in the message. The manager is cached in a static field that cancelAllNoti,
 * createNotificationChannel and the handler all fill and use.
 */
package com.quavalin.pppush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

/**
 * 离线推送通知
 */
public class PPPushNotification {

    /**
     * Runs on the main looper, whichever thread calls show. It looks up the manager from the
     * stored context only if no earlier call cached it. A message is dropped if its what is not 1
     * or if no manager can be found, and any exception thrown by notify is caught and ignored.
     */
    protected static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (nm == null && mContext != null) {
                nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // 发送通知
            if (msg.what == 1 && nm != null) {
                try{
                    // arg1 is the id computed in show, so notifying again with the same id
                    // replaces the earlier notification instead of adding a second one.
                    nm.notify(msg.arg1, (android.app.Notification) msg.obj);
                }catch (Exception e){}

            }
        }
    };
    private static NotificationManager nm;
    private int type = -1;
    /**
     * Holds the application context, not the caller's context. Each constructor call with a
     * non-null context overwrites it, and show and the handler both read it.
     */
    private static Context mContext;
    private Bitmap largeIconBitmap;
    private String titleText;
    private String contentText;
    private boolean vibrate;
    private int smallIconId;
    private int soundId;
    private Intent intent;
    private long time;
    private long flagId;

    /**
     * Set only by createNotificationChannel on API 26 and later, and null until then. A later call
     * with a different id changes which channel show posts to.
     */
    private static String channelId;
    private static final int baseId = com.cuteupro.videochat.R.attr.SwipeFlingStyle;

    /**
     * A null context leaves the previously stored static context in place.
     */
    private PPPushNotification(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
    }
    /**
     * 取消所有通知
     */
    public static void cancelAllNoti(Context mContext){
        // The parameter hides the static context field, so the manager is fetched from the
        // argument on first use.
        if (nm == null) {
            nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        nm.cancelAll();
    }

    /**
     * Android 8.0 及以上版本，必须要为 Notification 添加 Channel（通道），并且为 Notification 设置一个 ChannelId，才能发送通知
     */
    public static void createNotificationChannel(Context context, String id, String channelName, String channelDescription) {
        // Below Android 8.0 no channel is created and channelId keeps its old value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = id;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel  = new NotificationChannel(id, channelName, importance);

            // set desc
            notificationChannel .setDescription(channelDescription);

            // Configure the notification channel.
            notificationChannel .enableLights(true);
            notificationChannel .setLightColor(Color.RED);
            notificationChannel .enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait.
            notificationChannel .setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            if (nm == null) {
                nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            nm.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Ignores its parameter and always builds from the static context. On API 26 and later the
     * builder is bound to channelId.
     */
    private NotificationCompat.Builder newBuilder(Context context) {
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(mContext, channelId);
        } else {
            builder = new NotificationCompat.Builder(mContext);
        }
        return builder;
    }

    public void show() {
        Notification notification = null;
        try {
            // Adds flagId to a fixed offset and casts to int, which keeps only the low 32 bits.
            // For example, flagId 5 gives 2130968581. The same flagId reuses both the notification
            // id and the pending-intent request code.
            int id = (int) (flagId + 2130968576L);
            PPPushUtils.log("PPPushNotification.title=" + titleText + ",txt=" + contentText + ",id=" + id + ",time=" + time);
            NotificationCompat.Builder builder = newBuilder(mContext)
                    .setTicker(contentText)
                    .setContentTitle(titleText)
                    .setContentText(contentText)
                    .setContentIntent(PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setSmallIcon(smallIconId)
                    .setLargeIcon(largeIconBitmap)
                    .setDefaults(vibrate ? Notification.DEFAULT_VIBRATE : 0)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setVibrate(vibrate ? new long[]{0, 100, 200, 300} : new long[]{0, 0, 0, 0});

            // On Android 8.0 and later the channel's importance takes the place of this priority.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notification = builder.build();

            // If building throws, the stack trace is printed and nothing is posted.
            handler.sendMessage(handler.obtainMessage(1, id, id, notification));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PPPushNotification newInstance(Context context) {
        return new PPPushNotification(context);
    }

    public PPPushNotification setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public PPPushNotification setFlagId(long flagId) {
        this.flagId = flagId;
        return this;
    }

    public PPPushNotification setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public PPPushNotification setLargeIconBitmap(Bitmap largeIconBitmap) {
        this.largeIconBitmap = largeIconBitmap;
        return this;
    }

    public PPPushNotification setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
        return this;
    }

    public PPPushNotification setSoundId(int soundId) {
        this.soundId = soundId;
        return this;
    }

    public PPPushNotification setTime(long time) {
        this.time = time;
        return this;
    }

    public PPPushNotification setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PPPushNotification setType(int type) {
        this.type = type;
        return this;
    }

    public PPPushNotification setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }
}
