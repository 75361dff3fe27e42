/*
 * Drives the trip-planning screens under Robolectric against the local TestServer: the start and
 * destination picker, its map dialog, the route recommendation list and the route detail. Each
 * test builds activities with Robolectric, works their views through the bindings and advances the
 * main looper with `until`, which polls a condition while moving the looper's clock so debounced
 * searches and timers fire. Tests run in name order, and the first one places the server's device
 * at `ahmadYani`, where the later tests expect it. Shared helpers open the map dialog, wait for a
 * GoogleMap, lay out a RecyclerView to read or click its rows, and open the list screen for two
 * places.
 */
package ngi.transjogja.apppublic

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import ngi.transjogja.apppublic.data.db.entity.AddressPlaceEntity
import ngi.transjogja.apppublic.presentation.features.direction.DirectionActivity
import ngi.transjogja.apppublic.presentation.features.direction.detail.DirectionDetailActivity
import ngi.transjogja.apppublic.presentation.features.direction.list.DirectionListActivity
import ngi.transjogja.apppublic.presentation.features.direction.mapAddress.MapAddressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The position fix reaches the start field only when that test runs first in the sandbox (see the report).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(AppRunner::class)
class TripJobsTest {
    /**
     * A getter, so each use reads the Application of the test now running rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The label the start field shows when it takes the device position; the search test also
     * types it to prove it is not searched.
     */
    private val here get() = app.getString(R.string.lokasimu_sekarang)
    private val ahmadYani = AddressPlaceEntity(lat = -7.801, lng = 110.365, name = "Ahmad Yani")
    /**
     * The list and detail tests expect routes from `ahmadYani` to this place, with corridor 1A
     * first.
     */
    private val zoo = AddressPlaceEntity(lat = -7.803, lng = 110.398, name = "Kebun Binatang Gembira Loka")

    /**
     * Starts the local server before every test, since each test's screens load their data from
     * it.
     */
    @Before
    fun server() {
        TestServer.start()
    }

    @Test
    fun mapPointGoesToTheDeviceOnceItKnowsWhereItIs() {
        // The device has no position yet: this runs first, and the later tests find it at Ahmad Yani.
        val (_, dialog, map) = pointOnMap()
        // The map opens on the city and names it; the first fix then brings it to the device.
        until { dialog.binding.addressTitle.text.isNotEmpty() }
        // The position is set only after the dialog has named its first view, so the later wait
        // sees the move caused by this fix and not a camera that was already there.
        TestServer.deviceAt(ahmadYani.lat, ahmadYani.lng)
        // Exact LatLng equality, so the camera must land on the reported coordinates themselves.
        until { map.cameraPosition.target == LatLng(ahmadYani.lat, ahmadYani.lng) }
    }

    @Test
    fun pickStartAndDestinationOpensRouteList() {
        // Location permission is granted up front so the screen may ask for fixes at all.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)!!
        // Location and the GPS provider are both switched on, so simulated fixes are delivered to
        // listeners.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A fresh fix on each call, stamped with the current wall and elapsed time so it never
        // looks old; its coordinates are those of `ahmadYani`.
        fun fix() = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -7.801; longitude = 110.365; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        // One fix before the screen exists, so a last known location is already there when it
        // starts.
        shadowOf(locationManager).simulateLocation(fix())
        val activity = Robolectric.buildActivity(DirectionActivity::class.java, Intent(app, DirectionActivity::class.java)).setup().get()
        // The fix is sent again on every poll, because the screen's location request may register
        // after the first one.
        until { shadowOf(locationManager).simulateLocation(fix()); activity.binding.departureText.text.toString() == here }
        // The start place carries the fix itself, -7.801, and not only the label.
        assertEquals(-7.801, activity.departureLocation!!.lat, 1e-9)
        assertTappablesShow(activity.window.decorView)

        // Typing starts the debounced search; the wait holds until the zoo is the only row.
        activity.binding.destinationText.setText("gembira")
        until { rows(activity.binding.recyclerView) == listOf("Kebun Binatang Gembira Loka") }
        clickRow(activity.binding.recyclerView, 0)
        // Advances the clock 1.1 s so whatever the click scheduled on the looper has run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        val next = shadowOf(app).nextStartedActivity
        assertEquals(DirectionListActivity::class.java.name, next.component!!.className)
        // Both places travel inside one bundle under "intentData"; the start keeps the current
        // position label as its name.
        val extras = next.getBundleExtra("intentData")!!
        assertEquals(here, place(extras, "departureLocation").name)
        assertEquals(zoo.lat, place(extras, "destinationLocation").lat, 1e-9)

        // The pick was saved: the next visit lists it among the recent places.
        val again = Robolectric.buildActivity(DirectionActivity::class.java, Intent(app, DirectionActivity::class.java)).setup().get()
        until { rows(again.binding.recyclerView).contains("Kebun Binatang Gembira Loka") }
    }

    @Test
    fun searchRulesFocusEmptyResultAndCurrentPositionLabel() {
        val activity = Robolectric.buildActivity(DirectionActivity::class.java, Intent(app, DirectionActivity::class.java)).setup().get()
        with(activity.binding) {
            destinationText.setText("tugu")
            until { rows(recyclerView) == listOf("Tugu Yogyakarta") }
            clickRow(recyclerView, 0)
            // The start is still empty, so it takes the focus and the route list does not open.
            assertTrue(departureText.hasFocus())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            // generateSequence drains every started intent until nextStartedActivity returns null,
            // and none of them may be the route list.
            assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == DirectionListActivity::class.java.name })

            departureText.setText("nowhere at all")
            // A keyword with no match shows the empty image and no rows.
            until { imageEmpty.visibility == View.VISIBLE && rows(recyclerView).isEmpty() }
            departureText.setText("malioboro")
            until { imageEmpty.visibility == View.GONE && rows(recyclerView) == listOf("Malioboro") }

            // The current-position label is no keyword: the list stays as it was.
            departureText.setText(here)
            // Moves 1.5 s past any debounce, then a real 500 ms sleep and a second idle give a
            // late answer time to post before the rows are compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Malioboro"), rows(recyclerView))
        }
    }

    @Test
    fun pointOnMapNamesThePlaceAndFillsTheField() {
        val (activity, dialog, map) = pointOnMap()
        // The camera moves to a point near Tugu and keeps its zoom; the dialog names whatever lies
        // at the centre.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-7.7830, 110.3670), map.cameraPosition.zoom))
        until { dialog.binding.addressTitle.text.toString() == "Tugu Yogyakarta" && dialog.binding.button.isShown }

        dialog.binding.button.performClick()
        // Two seconds let the dialog close and hand its place back to the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Tugu Yogyakarta", activity.binding.destinationText.text.toString())
        // The field takes the named place's latitude, -7.7829, not the camera's -7.7830.
        assertEquals(-7.7829, activity.destinationLocation!!.lat, 1e-9)
    }

    @Test
    fun routeRecommendationsSwapRetryAndEmpty() {
        val activity = list(ahmadYani, zoo)
        val adapter = activity.directionRouteAdapter
        until { adapter.getItems().isNotEmpty() }
        // The first recommendation is corridor 1A.
        assertEquals("1A", adapter.getItems().first().name)
        val map = map(activity.supportFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment)
        until { map.markers.size == 2 }
        // Markers are in start then destination order.
        assertEquals(listOf(ahmadYani.lat, zoo.lat), map.markers.map { it.position.latitude })

        // Swapped, the route runs the other way (1A back towards Prambanan) and the markers follow.
        activity.binding.swap.performClick()
        // 300 ms let the swap update the fields and request the routes again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(zoo.name, activity.binding.departureText.text.toString())
        until { adapter.getItems().isNotEmpty() }
        // After the swap the first marker is the zoo, the new start.
        assertEquals(zoo.lat, map.markers[0].position.latitude, 1e-9)
        assertEquals("Ahmad Yani", adapter.getItems().first().busStops!!.last().name)

        // Offline the request fails and retry shows; back online, retry loads the routes.
        TestServer.online(false)
        // The clock runs past pending work so the swap below is the request that meets the offline
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        activity.binding.swap.performClick()
        until { activity.binding.retryButton.isShown }
        // A swap while loading is ignored.
        TestServer.online(true)
        activity.binding.retryButton.performClick()
        activity.binding.swap.performClick()
        until { adapter.getItems().isNotEmpty() }
        // The offline swap had already turned the start back to `ahmadYani`; the swap clicked
        // during the retry load is dropped, so it stays there.
        assertEquals(ahmadYani.name, activity.binding.departureText.text.toString())

        // Start and destination share one position, so no route is found and the empty image
        // shows.
        val empty = list(zoo, zoo.copy(name = "Zoo gate"))
        until { empty.binding.imageEmpty.visibility == View.VISIBLE }
        assertTrue(empty.directionRouteAdapter.getItems().isEmpty())
    }

    @Test
    fun routeDetailShowsLegsAndApproachingBuses() {
        val list = list(ahmadYani, zoo)
        until { list.directionRouteAdapter.getItems().isNotEmpty() }
        // The first recommendation is clicked; its intent is read below to build the detail
        // screen.
        clickRow(list.binding.recyclerView, 0)
        assertTappablesShow(list.window.decorView)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DirectionDetailActivity::class.java.name, next.component!!.className)

        // The controller is kept so the test can later take the detail screen through pause, stop
        // and destroy.
        val controller = Robolectric.buildActivity(DirectionDetailActivity::class.java, next).setup()
        val detail = controller.get()
        with(detail.binding) {
            assertEquals("Ahmad Yani", stopStartText.text.toString())
            assertEquals("Gembira Loka", stopEndText.text.toString())
            // Each header item is a pair whose first part is the corridor; only 1A is expected.
            assertEquals(listOf("1A"), (0 until detail.directionDetailHeaderAdapter.itemCount).map { detail.directionDetailHeaderAdapter.getItems()[it].first })
            assertTrue(distanceTime.text.isNotBlank())
            assertTrue(walkEnd.text.contains(zoo.name))
            assertTrue(textMore.text.contains("1"))
            // The toggle shows the stop list, then a second click hides it again.
            showHideMore.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(rvStops.isShown)
            showHideMore.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(rvStops.isShown)
        }
        // Waits for the route drawn as four polylines and for markers keyed by exactly these three
        // stop ids.
        until { detail.polyline.size == 4 && detail.busStopMarker.keys == setOf("103", "104", "105") }
        // Bus 1A-1 runs Malioboro 1 > Gembira Loka; polled arrivals list it while it has not passed Ahmad Yani.
        // An answer without buses leaves retry to the user.
        until(30) {
            // Retry is pressed whenever it shows, because an answer without buses waits for the
            // user; 30 s leave room for several polls.
            if (detail.binding.retryButton.isShown) detail.binding.retryButton.performClick()
            detail.busAdapter.getItems().any { it.name == "Bus 1A-1" } && detail.busMarker.isNotEmpty()
        }
        // After buses load the reload interval reads 2000 ms.
        assertEquals(2000L, detail.reloadTime)
        assertTappablesShow(detail.window.decorView)
        // Back ends the screen; its polling stops with it, and the list of recommendations goes on.
        detail.onBackPressedDispatcher.onBackPressed()
        assertTrue(detail.isFinishing)
        // The lifecycle is taken to destroyed by hand, since Robolectric does not do it after the
        // back press.
        controller.pause().stop().destroy()
        // Three seconds outlast one 2000 ms reload, so a poll still alive would have run before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(list.directionRouteAdapter.getItems().isNotEmpty())
    }

    /**
     * Builds the route list as the picker starts it: both places packed into a bundle under
     * "intentData".
     */
    private fun list(from: AddressPlaceEntity, to: AddressPlaceEntity): DirectionListActivity {
        val extras = Bundle().apply { putParcelable("departureLocation", from); putParcelable("destinationLocation", to) }
        val intent = Intent(app, DirectionListActivity::class.java).putExtra("intentData", extras)
        return Robolectric.buildActivity(DirectionListActivity::class.java, intent).setup().get()
    }

    /**
     * getParcelable without a class argument is deprecated; the result must be present or the test
     * fails here.
     */
    @Suppress("DEPRECATION")
    private fun place(extras: Bundle, key: String) = extras.getParcelable<AddressPlaceEntity>(key)!!

    /** The trip screen, with location granted, after its "point on map" opened the map dialog; with the dialog's map. */
    private fun pointOnMap(): Triple<DirectionActivity, MapAddressDialog, GoogleMap> {
        // Location is granted so the dialog's map may follow the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(DirectionActivity::class.java, Intent(app, DirectionActivity::class.java)).setup().get()
        activity.binding.selectMap.performClick()
        // Two seconds let the dialog open and attach its map fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = activity.supportFragmentManager.findFragmentByTag("MapAddressDialog") as MapAddressDialog
        // The map fragment lives in the dialog's child fragment manager, not the activity's.
        val map = map(dialog.childFragmentManager.findFragmentById(R.id.viewMap) as SupportMapFragment)
        return Triple(activity, dialog, map)
    }

    /**
     * getMapAsync answers through the looper, so `until` runs it until the callback has stored the
     * map.
     */
    private fun map(fragment: SupportMapFragment): GoogleMap {
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        until { map != null }
        return map!!
    }

    private fun rows(recyclerView: RecyclerView): List<String> {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its children; only
        // rows laid out in that area are read.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)
        // Rows without a name view are skipped by mapNotNull.
        return (0 until recyclerView.childCount).mapNotNull { (recyclerView.getChildAt(it).findViewById<TextView>(R.id.name))?.text?.toString() }
    }

    private fun clickRow(recyclerView: RecyclerView, position: Int) {
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)
        // Fails when the position has no laid out holder; the click goes to the row's content view
        // if it has one, else to the row.
        val row = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<View>(R.id.content) ?: row).performClick()
    }

    /** Runs the main looper, its clock included (the app's debounce and polling wait on it), until [done] holds. */
    private fun until(seconds: Long = 10, done: () -> Boolean) {
        // The deadline is wall-clock time, so the default 10 s is about ten real seconds, whatever
        // simulated time passes.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            // Each round moves the looper 100 ms of simulated time and then sleeps 20 ms of real
            // time so work on other threads can finish and post back; past the deadline check
            // throws "Timed out".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
