/*
 * Tests the app's API calls against a local test server that is started before each test, going
 * through view models that the app's own Hilt setup builds and through the all-bus map screen.
 * hiltViewModel builds a RoutingActivity from the launcher intent and takes the view model from
 * it. Results are read in one of three ways: waiting on a view model's current value, collecting a
 * flow on an IO coroutine with awaitResult, or stepping the main looper's clock with waitWithTime
 * when map callbacks and markers depend on it. TokenPrefs is read after a call to check that the
 * token step stored a token.
 */
package ngi.transjogja.apppublic

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import java.time.Duration
import ngi.transjogja.apppublic.data.preference.TokenPrefs
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusViewModel
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity
import ngi.transjogja.apppublic.presentation.nav.home.HomeViewModel
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.view.infoWindow.TrackingInfoWindowModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each API through the app's Retrofit clients, interceptors and repositories as Hilt builds them,
 * answered by the server stand-in.
 */
@RunWith(AppRunner::class)
class ApiTest {
    /**
     * A getter, so each read returns the application of the test that is running, since
     * Robolectric makes a new one for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new TokenPrefs on each read, so each assertion sees what is stored at that moment.
     */
    private val tokens get() = TokenPrefs(app)

    @Before
    fun server() {
        TestServer.start()
    }

    /** A view model as the Hilt factory of an activity that Android started builds it. */
    private fun <T : ViewModel> hiltViewModel(type: Class<T>): T {
        // This is null when the manifest declares no launcher activity, and the !! then fails the
        // test.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start and resume. Every call builds a new
        // activity, so each view model is new and belongs to that activity.
        return ViewModelProvider(Robolectric.buildActivity(RoutingActivity::class.java, launch).setup().get())[type]
    }

    @Test
    fun mainFeaturesThroughEncryptedCall() {
        val home = hiltViewModel(HomeViewModel::class.java)
        home.viewState()
        TestServer.waitUntil { home.getFeature().value is Resource.Success }
        // The Success data is a pair, and its second part holds the feature list whose first code
        // is checked.
        val features = (home.getFeature().value as Resource.Success).data.second
        assertEquals("tracking", features.first().code)
    }

    @Test
    fun gpsRoutesAfterTokenHandshake() {
        // The test starts with no GPS token, so routes() must get one first. The last assertion
        // checks that one was stored.
        assertTrue(tokens.gpsToken.isNullOrEmpty())
        val tracking = hiltViewModel(TrackingBusViewModel::class.java)
        tracking.routes()
        TestServer.waitUntil { tracking.routes.value is Resource.Success }
        assertEquals(listOf("1A", "2A"), (tracking.routes.value as Resource.Success).data.map { it.corridor })
        assertFalse(tokens.gpsToken.isNullOrEmpty())
    }

    @Test
    fun ptisArrivalsAtNearestStopAndOffline() {
        val nearby = hiltViewModel(NearbyBusViewModel::class.java)
        nearby.ptisByLatLng("-7.8031", "110.3981")
        // The flow is collected until its first value that is not Loading. awaitResult runs this
        // off the main thread while the test waits.
        val arrivals = awaitResult { nearby.ptisByLatLng.first { it !is Resource.Loading } }
        // The nearest stop and the buses of its lines that have not passed it (which ones depends on when the feed moved them).
        assertEquals("Gembira Loka", (arrivals as Resource.Success).data.title)
        assertTrue(arrivals.data.data!!.all { it.corridor == "1A" })

        // Taken offline, the same request must give an Error with the app's no-internet message.
        TestServer.online(false)
        nearby.ptisByLatLng("-7.8031", "110.3981")
        val offline = awaitResult { nearby.ptisByLatLng.first { it !is Resource.Loading } }
        assertEquals(app.getString(R.string.no_internet_connection), (offline as Resource.Error).message)
    }

    @Test
    fun socketUpdateMovesBusOnAllBusMap() {
        val intent = Intent(app, AllBusActivity::class.java).putExtra("intentData", Bundle())
        val activity: FragmentActivity = Robolectric.buildActivity(AllBusActivity::class.java, intent).setup().get()
        val map = map(activity)
        // A lambda, so each call reads the map's markers again as they are added and moved. Only
        // markers tagged with type "bus" count.
        val buses = { map.markers.filter { (it.tag as? TrackingInfoWindowModel)?.type == "bus" } }
        waitWithTime { buses().size == 4 }
        assertFalse(tokens.socketToken.isNullOrEmpty())
        // A snapshot of the positions keyed by imei, so each bus can be compared with itself
        // later.
        val before = buses().associate { (it.tag as TrackingInfoWindowModel).imei to it.position }
        // Every feedIntervalMs the stand-in moves each bus one step on its path and sends it on the socket.
        waitWithTime(20) { buses().any { it.position != before[(it.tag as TrackingInfoWindowModel).imei] } }
    }

    private fun map(activity: FragmentActivity): GoogleMap {
        var map: GoogleMap? = null
        // first() throws if the activity holds no map fragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SupportMapFragment>().first()
        fragment.getMapAsync { map = it }
        // The getMapAsync callback runs on the main looper, so the looper must be idled before the
        // map is set.
        waitWithTime { map != null }
        return map!!
    }

    /** Waits on the main looper while a channel result is produced on the app's own threads. */
    private fun <T> awaitResult(block: suspend () -> T): T {
        var result: T? = null
        // Running on IO keeps the collection off the main looper, which waitUntil keeps free.
        val job = CoroutineScope(Dispatchers.IO).launch { result = block() }
        TestServer.waitUntil { job.isCompleted }
        return result!!
    }

    /** Like TestServer.waitUntil, letting the main looper's clock run too (animations, delays). */
    private fun waitWithTime(seconds: Long = 10, done: () -> Boolean) {
        // A wall-clock deadline, e.g. 10 s means 10 000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            // idleFor moves the looper's clock 50 ms ahead and runs the tasks that become due. The
            // sleep gives background threads real time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
