package com.quavalin.pppush;

import android.content.Context;

/**
 * 推送回调: the token the push service bound with, and each message it delivers.
 */
public interface PPPushListener {

    void onBind(Context context, PP_PUSH_TYPE type, String token);

    /**
     * @param fromNotification true when the message is opened from a notification the system
     *                         showed, false when it is delivered to the app
     */
    void onReceiveMessage(Context context, PP_PUSH_TYPE type, String msg, boolean fromNotification);
}
