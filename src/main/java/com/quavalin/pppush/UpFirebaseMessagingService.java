/*
 * Receives FCM messages and forwards the string stored under the "data" key to the listener kept
 * by PPPushUtils, always tagged as FCM with false as the last argument. Messages that arrive
 * before startPushService has set a listener are only logged.
 */
package com.quavalin.pppush;

import com.cig.log.PPLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class UpFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        PPLog.d("push", "onMessageReceived " + remoteMessage);

        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        }
        PPLog.d("push", "RemoteMessage = " + remoteMessage.getData().get("data"));
        PPLog.d("push", "From: " + remoteMessage.getFrom());

        PPPushListener pushListener = PPPushUtils.pushListener;
        if (pushListener == null) {
            return;
        }

        // This is null when the payload has no "data" key, and it is passed on unchanged.
        final String msg = remoteMessage.getData().get("data");

        pushListener.onReceiveMessage(getApplicationContext(), PP_PUSH_TYPE.FCM, msg, false);
    }

}
