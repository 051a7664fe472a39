// Stands for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging), which
// Maven Central does not serve: no messages reach it by themselves; whoever delivers one calls
// onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
