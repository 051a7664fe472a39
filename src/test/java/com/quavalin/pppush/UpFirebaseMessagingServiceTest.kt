/*
 * Feeds a Firebase data message to UpFirebaseMessagingService created through Robolectric. It then
 * checks that exactly one notification is posted, with the app title, the message text, and a
 * high-importance channel.
 */
package com.quavalin.pppush

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpFirebaseMessagingServiceTest {
    @Test
    fun aPushMessageIsShownAsANotification() {
        val app = RuntimeEnvironment.getApplication()
        // setupService builds the service and calls onCreate, as the system would before
        // delivering messages.
        val service = Robolectric.setupService(UpFirebaseMessagingService::class.java)

        // The message carries only a data payload under the key "data", and the test expects that
        // value as the notification text.
        service.onMessageReceived(RemoteMessage.Builder("sender").addData("data", "Anna sent you a video").build())
        // Idling runs anything the service posted to the main looper before the notification
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails if no notification was posted or if more than one was.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Video Chat", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Anna sent you a video", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The importance is read from the channel the notification names, so it also confirms that
        // this channel exists.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.channelId).importance)
    }
}
