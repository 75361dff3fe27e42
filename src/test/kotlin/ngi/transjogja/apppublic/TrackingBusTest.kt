package ngi.transjogja.apppublic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import java.time.Duration
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoMapActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity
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
class TrackingBusTest {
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

    @Test
    fun allBusesMapDrawsServerRoutesStopsAndLiveBuses() {
        deviceAt(-7.79, 110.37)
        val activity = Robolectric.buildActivity(AllBusActivity::class.java).setup().get()
        TestServer.waitUntil(20) { activity.busMarker.size == 3 && activity.busStopMarker.isNotEmpty() }
        assertTrue(activity.polyline.isNotEmpty())
        println("stops " + activity.busStopMarker.keys)
        // The socket feed moves a bus along its path.
        val bus = activity.busMarker.entries.first { it.key.name == "Bus 1A-1" }.value
        val start = bus.position
        TestServer.waitUntil(20) { bus.position != start }
        // Search by plate: an exact match zooms to the bus, anything else says not found.
        search(activity, "ab 7001 ak")
        assertEquals(14.25f, activity.googleMap.cameraPosition.zoom)
        search(activity, "Bus 9Z")
        assertTrue(texts(activity).contains(activity.getString(R.string.bus_not_found)))
    }

    private fun search(activity: AllBusActivity, keyword: String) {
        activity.findViewById<android.view.View>(R.id.searchBus).performClick()
        idle(1500)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.keyText).setText(keyword)
        dialog.findViewById<Button>(R.id.button).performClick()
        idle(1500)
    }

    @Test
    fun stopInfoWindowOpensArrivalsThatAnnounceABusAtTheStop() {
        val all = Robolectric.buildActivity(AllBusActivity::class.java).setup().get()
        TestServer.waitUntil(20) { all.busStopMarker.containsKey("101") }
        all.googleMap.clickMarker(all.busStopMarker["101"]!!)
        all.googleMap.clickInfoWindow()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NearbyBusByStopActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NearbyBusByStopActivity::class.java, intent).setup().get()
        TestServer.waitUntil(20) { texts(activity).any { it.contains("Bus 1A-1") } }
        println(texts(activity))
        assertEquals("101", runBlocking { activity.userStore.lastBusStop.first() }?.id)
        TestServer.waitUntil(5) { shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating }
    }

    @Test
    fun routeListFiltersAndOpensOneRouteWithItsLiveBuses() {
        val list = Robolectric.buildActivity(RouteInfoActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        TestServer.waitUntil(20) { recycler.adapter!!.itemCount == 2 }
        list.findViewById<EditText>(R.id.keyword).setText("jombor > malioboro")
        idle(100)
        assertEquals(1, recycler.adapter!!.itemCount)
        list.findViewById<EditText>(R.id.keyword).setText("1a")
        idle(100)
        assertEquals(1, recycler.adapter!!.itemCount)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val map = Robolectric.buildActivity(RouteInfoMapActivity::class.java, intent).setup().get()
        TestServer.waitUntil(20) { map.busMarker.isNotEmpty() && map.busStopMarker.size == 5 }
        assertTrue(map.polyline.isNotEmpty())
        assertEquals(setOf("Bus 1A-1"), map.busMarker.keys.map { it.name }.toSet())
        val bus = map.busMarker.values.first()
        val start = bus.position
        TestServer.waitUntil(20) { bus.position != start }
        // Swap: the other direction's stops and buses.
        map.findViewById<android.view.View>(R.id.swap).performClick()
        TestServer.waitUntil(20) { map.busMarker.keys.map { it.name } == listOf("Bus 1A-3") }
        assertEquals("Malioboro", map.route.origin)
    }

    @Test
    fun nearbyBusesFollowTheDevicePosition() {
        deviceAt(-7.7925, 110.3658)
        val activity = Robolectric.buildActivity(NearbyBusLocationActivity::class.java).setup().get()
        TestServer.waitUntil(20) { texts(activity).any { it.contains("Bus 1A-1") } }
        println(texts(activity))
    }
}
