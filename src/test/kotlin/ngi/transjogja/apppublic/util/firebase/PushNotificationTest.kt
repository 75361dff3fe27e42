/*
 * Checks how PushNotificationService turns a delivered Firebase message into a system notification
 * under Robolectric. deliver builds a fresh service, runs its create step and hands it a
 * RemoteMessage built from key-value pairs, where the gcm.n. keys carry the notification fields
 * and picture and route are plain data. One test expects a single notification on the default
 * channel whose tap opens RoutingActivity; the other sends only data and expects none.
 */
package ngi.transjogja.apppublic.util.firebase

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import ngi.transjogja.apppublic.AppRunner
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.TestServer
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)

    /** The host's part: Firebase hands the app's service each message it delivers. */
    private fun deliver(vararg values: Pair<String, String>) =
        Robolectric.buildService(PushNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundleOf(*values)))

    @Test
    fun messageShowsNotificationWithPictureOpeningRouting() {
        // The picture points at the local server started here, so the image can be fetched.
        deliver(
            "gcm.n.e" to "1", "gcm.n.title" to "Info", "gcm.n.body" to "Rute 1A dialihkan",
            "picture" to TestServer.start().url("main") + "public/files/icon.png"
        )
        // single() also checks that exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        val channel = app.getString(R.string.default_notification_channel_id)
        assertEquals(channel, notification.channelId)
        assertNotNull(manager.getNotificationChannel(channel))
        assertEquals("Info", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Rute 1A dialihkan", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Passes when the picture shows up under either extra key.
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE) || notification.extras.containsKey(Notification.EXTRA_PICTURE_ICON))
        // The PendingIntent's saved intent shows which activity a tap opens.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RoutingActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun dataOnlyMessageShowsNothing() {
        // Without title or body fields no notification is posted, even though a picture is given.
        deliver("picture" to "http://127.0.0.1:9/none.png", "route" to "1A")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
