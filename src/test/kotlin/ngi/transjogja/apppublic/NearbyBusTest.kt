package ngi.transjogja.apppublic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.google.android.gms.maps.model.LatLng
import java.net.ServerSocket
import ngi.transjogja.apppublic.util.Resource
import android.widget.EditText
import java.time.Duration
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import java.util.Locale
import org.robolectric.shadows.ShadowTextToSpeech
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoMapActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
/** Buses near the device: a class of its own, as the device position must be its first in the JVM. */
class NearbyBusTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    /** The device grants location and stands at [lat], [lng] with location on. */
    private fun deviceAt(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Runs the main looper, its clock moving on as the app's delays and frames need, until [done] holds. */
    private fun waitFor(seconds: Long = 20, done: () -> Boolean) =
        TestServer.waitUntil(seconds) { idle(100); done() }

    @Test
    fun nearbyBusesFollowTheDevicePosition() {
        deviceAt(-7.7925, 110.3658)
        val activity = Robolectric.buildActivity(NearbyBusLocationActivity::class.java).setup().get()
        waitFor { activity.findViewById<android.widget.TextView>(R.id.location).text.startsWith("Malioboro - ") }
        // Bus 2A-4 waits at the nearest stop.
        waitFor { activity.nearbyBusAdapter.items.any { it.name == "Bus 2A-4" } }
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
