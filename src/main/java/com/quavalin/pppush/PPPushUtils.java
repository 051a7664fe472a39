/*
 * Keeps process-wide push state: the selected push type and the listener that the messaging
 * service forwards incoming messages to. startPushService stores both. When FCM is chosen and
 * Google Play services are available, it passes the current Firebase token straight to the
 * listener's onBind. A null token means no bind callback happens at that point.
 */
package com.quavalin.pppush;

import android.content.Context;

import com.cig.log.PPLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * 推送工具类
 */
public class PPPushUtils {

    private static PP_PUSH_TYPE pushType = PP_PUSH_TYPE.FCM;
    protected static PPPushListener pushListener;

    // 打印log
    public static void log(String s) {
        PPLog.d("PPPushUtils", s);
    }

    /**
     * 启动推送
     *
     * @param context   应用程序的上下文
     * @param pushType  推送的类型
     * @param pushBack  推送的回调
     */
    public static void startPushService(Context context, PP_PUSH_TYPE pushType, PPPushListener pushBack) {

        // 设置当前推送类型
        PPPushUtils.pushType = pushType;
        // 设置推送回调
        pushListener = pushBack;

        // The type and listener are stored even when Play services are missing, so later messages
        // can still reach the listener.
        if (pushType == PP_PUSH_TYPE.FCM && isGoogle(context)) {
            String token = FirebaseInstanceId.getInstance().getToken();
            if (token != null)
                pushBack.onBind(context, PP_PUSH_TYPE.FCM, token);
        }
    }

    /**
     * 启动推送
     *
     * @param context              应用程序的上下文
     * @param pushBack             推送的回调
     */
    public static void startPushService(Context context, PPPushListener pushBack) {
        // Without Play services nothing is stored, and pushType keeps its earlier value, which
        // starts as FCM.
        if (isGoogle(context)) {
            pushType = PP_PUSH_TYPE.FCM;
            // 启动推送
            startPushService(context, pushType, pushBack);
        }
        PPLog.d("PushType: " + pushType.toString());
    }

    // 获取这个进程是哪种推送模式
    public static PP_PUSH_TYPE getPushType() {
        return pushType;
    }

    private static boolean isGoogle(Context context) {
        int statuteCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts as available; any other status returns false.
        return statuteCode == ConnectionResult.SUCCESS;
    }
}
