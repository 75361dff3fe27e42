/*
 * Receives Firebase Cloud Messaging messages and turns each one carrying a notification payload
 * into a system notification that opens RoutingActivity when tapped. onMessageReceived passes the
 * notification part and the data map to sendNotification. sendNotification builds the tap intent,
 * adds a big-picture style when the data holds a picture URL, registers the channel on Android O
 * and later, then posts.
 */
package ngi.transjogja.apppublic.util.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_ONE_SHOT
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.URL
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity
import timber.log.Timber

class PushNotificationService : FirebaseMessagingService() {

    /**
     * Shared by the builder and the channel; values are milliseconds, alternating wait and
     * vibrate, starting with a 100 ms wait.
     */
    private val vibrationPattern = longArrayOf(
        100L, 200L, 300L, 400L, 500L,
        600L, 700L, 800L, 900L, 1_000L
    )

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Data-only messages post nothing here.
        remoteMessage.notification?.let {
            sendNotification(it, remoteMessage.data)
        }
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        Timber.tag(TAG).d("handleIntent")
    }

    override fun onNewToken(token: String) {
        // New tokens are only logged, not sent anywhere.
        Timber.tag(TAG).d(token)
    }

    private fun sendNotification(
        notification: RemoteMessage.Notification,
        data: Map<String, String>
    ) {
        val intent = Intent(this, RoutingActivity::class.java).apply {
            // Clearing the task makes a tap start RoutingActivity on a fresh task, discarding the
            // app's existing back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            FLAG_ONE_SHOT.run {
                // Android S and later require a mutability flag, so FLAG_IMMUTABLE is added there;
                // FLAG_ONE_SHOT lets the intent be used once.
                if (isAtLeastSdkVersion(Build.VERSION_CODES.S)) this or FLAG_IMMUTABLE else this
            }
        )

        // Falls back to the default channel id when the message names none.
        val channelId = notification.channelId ?: getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(vibrationPattern)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Optional image shown in the expanded notification
        try {
            val pictureUrl = data["picture"]
            if (pictureUrl != null) {
                val url = URL(pictureUrl)
                // The image is downloaded synchronously on this thread; any failure is logged and
                // the notification is posted without the picture.
                val image = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(image)
                        .setSummaryText(notification.body)
                )
            }
        } catch (ex: IOException) {
            Timber.e(ex)
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (isAtLeastSdkVersion(Build.VERSION_CODES.O)) {
            // Creating an already existing channel id is allowed, so this runs on every message.
            val descriptionText = getString(R.string.default_notification_channel_id)

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, descriptionText, importance).apply {
                vibrationPattern = this@PushNotificationService.vibrationPattern
                enableVibration(true)
            }

            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {
        private val TAG = "PushNotificationService"
    }

}
