package ngi.transjogja.apppublic

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.flow.first
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
/** Buses near the device: a class of its own, as the device position must be its first in the JVM. */
class NearbyBusTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Runs the main looper, its clock moving on as the app's delays and frames need, until [done] holds. */
    private fun waitFor(seconds: Long = 20, done: () -> Boolean) =
        TestServer.waitUntil(seconds) { idle(100); done() }

    @Test
    fun nearbyBusesFollowTheDevicePosition() {
        TestServer.deviceAt(-7.7925, 110.3658)
        val activity = Robolectric.buildActivity(NearbyBusLocationActivity::class.java).setup().get()
        waitFor { activity.findViewById<android.widget.TextView>(R.id.location).text.startsWith("Malioboro - ") }
        // Bus 2A-4 waits at the nearest stop.
        waitFor { activity.nearbyBusAdapter.items.any { it.name == "Bus 2A-4" } }
        assertTappablesShow(activity.window.decorView)
        // The other buses' arrival times are whole minutes.
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val times = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.time).text.toString() }
        assertTrue(times.toString(), times.any { it.matches(Regex("\\d+")) } && times.all { it.matches(Regex("\\d+|<1")) || it == activity.getString(R.string.tiba) })
    }

    @Test
    fun nearbyBusesWithoutLocationPermissionShowNotFound() {
        val activity = Robolectric.buildActivity(NearbyBusLocationActivity::class.java).setup().get()
        // The user denies the system's location prompt.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, permissions, intArrayOf(-1, -1))
        waitFor { texts(activity).contains(activity.getString(R.string.msg_pastikan_gps_aktif)) }
        assertTrue(texts(activity).contains(activity.getString(R.string.not_found)))
    }

}
