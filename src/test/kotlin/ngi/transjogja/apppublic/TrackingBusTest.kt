package ngi.transjogja.apppublic

import android.app.Activity
import android.content.Intent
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.media.MediaPlayer
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import ngi.transjogja.apppublic.domain.model.Route
import ngi.transjogja.apppublic.presentation.features.trackingBus.TrackingBusViewModel
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoMapActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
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
class TrackingBusTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        TestServer.start()
    }

    /** Starts [type] as Android does; the test's runner ends it after the test, and its pause closes its socket. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Runs the main looper, its clock moving on as the app's delays and frames need, until [done] holds. */
    private fun waitFor(seconds: Long = 20, done: () -> Boolean) =
        TestServer.waitUntil(seconds) { idle(100); done() }

    @Test
    fun allBusesMapDrawsServerRoutesStopsAndLiveBuses() {
        TestServer.deviceAt(-7.79, 110.37)
        val activity = open(AllBusActivity::class.java)
        waitFor(20) { activity.busMarker.size == 4 && activity.busStopMarker.isNotEmpty() }
        assertTrue(activity.polyline.isNotEmpty())
        assertEquals(8, activity.busStopMarker.size)
        assertTappablesShow(activity.window.decorView)
        // The socket feed moves a bus along its path (its marker is looked up each time: a zoom across 14 redraws the markers).
        val bus = { activity.busMarker.entries.first { it.key.name == "Bus 1A-1" }.value }
        val start = bus().position
        waitFor(20) { bus().position != start }
        // Search by plate: an exact match zooms to the bus, anything else says not found.
        search(activity, "ab 7001 ak")
        assertEquals(14.25f, activity.googleMap.cameraPosition.zoom)
        search(activity, "Bus 9Z")
        assertTrue(texts(activity).contains(activity.getString(R.string.bus_not_found)))
        // A bus's info window opens the complaint form, through login when signed out.
        activity.googleMap.clickMarker(activity.busMarker.entries.first { it.key.name == "Bus 2A-4" }.value)
        activity.googleMap.clickInfoWindow()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun search(activity: AllBusActivity, keyword: String) {
        activity.findViewById<android.view.View>(R.id.searchBus).performClick()
        idle(1500)
        // The search dialog (a tracking pop-up banner may be shown over it).
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<EditText>(R.id.keyText) != null }
        dialog.findViewById<EditText>(R.id.keyText).setText(keyword)
        dialog.findViewById<Button>(R.id.button).performClick()
        idle(1500)
    }

    @Test
    fun stopInfoWindowOpensArrivalsThatAnnounceABusAtTheStop() {
        // The device's speech engine has the app's language.
        val locale = MyApplication.LOCALE_DEFAULT
        ShadowTextToSpeech.addLanguageAvailability(Locale(locale.language, if (locale.country == "US") "GB" else "US"))
        val activity = openStop101()
        // Bus 2A-4 waits at the stop: its arrival is spoken, with a vibration.
        waitFor { activity.nearbyBusAdapter.items.any { it.name == "Bus 2A-4" } }
        assertTappablesShow(activity.window.decorView)
        assertEquals("101", runBlocking { activity.userStore.lastBusStop.first() }?.id)
        // The speech engine finishes starting.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        waitFor {
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText != null &&
                shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating
        }
    }

    /** Stop 101's arrivals, opened from its info window on the all-buses map. */
    private fun openStop101(): NearbyBusByStopActivity {
        val all = open(AllBusActivity::class.java)
        waitFor { all.busStopMarker.containsKey("101") }
        all.googleMap.clickMarker(all.busStopMarker["101"]!!)
        all.googleMap.clickInfoWindow()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NearbyBusByStopActivity::class.java.name, intent.component!!.className)
        return open(NearbyBusByStopActivity::class.java, intent)
    }

    @Test
    fun arrivalWithoutSpeechPlaysTheAlertSound() {
        // The device's emulated media knows the app's alert sound; the speech engine lacks the app's language.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.alert_nearby_bus}"), ShadowMediaPlayer.MediaInfo(2000, 0))
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = openStop101()
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(activity.findViewById<android.view.View>(R.id.msgTextToSpeech).isShown)
        // Bus 2A-4 waits at the stop: the alert sound plays, with a vibration, and nothing is spoken.
        waitFor { players.any { it.isPlaying } && shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating }
        assertEquals(null, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun routeListFiltersAndOpensOneRouteWithItsLiveBuses() {
        // Offline the list fails and offers retry; retry once online lists the server's routes.
        TestServer.online(false)
        val list = open(RouteInfoActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        val retry = list.findViewById<android.view.View>(R.id.retryButton)
        waitFor { retry.isShown }
        TestServer.online(true)
        retry.performClick()
        waitFor(20) { recycler.adapter!!.itemCount == 2 }
        assertTappablesShow(list.window.decorView)
        list.findViewById<EditText>(R.id.keyword).setText("jombor > malioboro")
        waitFor { list.routeInfoAdapter.items.map { it.corridor } == listOf("2A") }
        list.findViewById<EditText>(R.id.keyword).setText("1a")
        waitFor { list.routeInfoAdapter.items.map { it.corridor } == listOf("1A") }
        list.onRouteInfoAdapter(list.routeInfoAdapter.items[0])
        val intent = shadowOf(app).nextStartedActivity
        val map = open(RouteInfoMapActivity::class.java, intent)
        waitFor(20) { map.busMarker.isNotEmpty() && map.busStopMarker.size == 5 }
        assertTrue(map.polyline.isNotEmpty())
        assertTappablesShow(map.window.decorView)
        assertEquals(setOf("Bus 1A-1"), map.busMarker.keys.map { it.name }.toSet())
        val bus = map.busMarker.values.first()
        val start = bus.position
        waitFor(20) { bus.position != start }
        // Swap: the other direction's stops and buses.
        map.findViewById<android.view.View>(R.id.swap).performClick()
        waitFor(20) { map.busMarker.keys.map { it.name } == listOf("Bus 1A-3") }
        assertEquals("Malioboro", map.route.origin)
    }

    @Test
    fun routeMapShowsTheBusesThatArrivedWhileItWasPaused() {
        // Route 1A towards Malioboro, as the route list hands it on; the location prompt pauses the map before its buses come.
        val route = Route("1A", "Malioboro", "Prambanan", "1", "b~pn@gyr`Tja@bBvQz@z@g^rI_nD", "v_sn@oby`TsI~mD{@f^wQ{@ka@cB", "#D32F2F", "05:30 - 21:30", "2", "5")
        val intent = Intent(app, RouteInfoMapActivity::class.java).putExtra("intentData", bundleOf("responseData" to route))
        // The server answers only once the map is paused.
        val controller = synchronized(TestServer.server.data) {
            Robolectric.buildActivity(RouteInfoMapActivity::class.java, intent).setup().pause()
        }
        val map = controller.get()
        val buses = ViewModelProvider(map)[TrackingBusViewModel::class.java].findBusByRoute
        waitFor(20) { buses.value is Resource.Success }
        assertTrue(map.busMarker.isEmpty())
        controller.resume()
        waitFor(20) { map.busMarker.keys.map { it.name } == listOf("Bus 1A-1") }
    }

    @Test
    fun myLocationButtonMovesTheCameraToTheDevice() {
        // The device stands away from every stop, so the one marker there is the user's.
        TestServer.deviceAt(-7.81, 110.35)
        val activity = open(AllBusActivity::class.java)
        val here = LatLng(-7.81, 110.35)
        waitFor(20) { activity.busMarker.size == 4 }
        waitFor { activity.googleMap.markers.any { it.position == here } }
        activity.findViewById<android.view.View>(R.id.myLocation).performClick()
        assertEquals(here, activity.googleMap.cameraPosition.target)
        assertEquals(14f, activity.googleMap.cameraPosition.zoom)
    }

    @Test
    fun connectionIconShowsThePingResult() {
        TestServer.deviceAt(-7.81, 110.35)
        val activity = open(AllBusActivity::class.java)
        val icon = activity.findViewById<ImageView>(R.id.imageConnection)
        val unknown = PorterDuffColorFilter(activity.getColor(R.color.colorImageSolid), PorterDuff.Mode.SRC_ATOP)
        // The stand-in answers the ping: the icon takes a reading's colour and a tap tells the connection's status.
        waitFor { activity.viewModel.connectionPing.value != -1L }
        idle(100)
        assertTrue(icon.colorFilter != unknown)
        icon.performClick()
        val statuses = activity.resources.getStringArray(R.array.connection_status).toList()
        waitFor { texts(activity).any { text -> statuses.any { text.contains(it) } } }
    }

    @Test
    fun trackingPopUpBannersShowOnceTheMapHasLoaded() {
        TestServer.deviceAt(-7.81, 110.35)
        // The signed-out user has seen no pop-up yet.
        val seen = TestServer.server.data["popupSeen"].asJsonArray
        while (!seen.isEmpty) seen.remove(0)
        open(AllBusActivity::class.java)
        // Once the routes are drawn, the server's unseen pop-ups show in a carousel.
        waitFor(20) { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.view.View>(R.id.carouselBanner) != null } }
    }

    @Test
    fun lostSocketShowsLostTrackingAndReloadsTheBuses() {
        TestServer.deviceAt(-7.81, 110.35)
        val activity = open(AllBusActivity::class.java)
        waitFor(20) { activity.busMarker.size == 4 }
        val loaded = activity.viewModel.findBus.value
        // The feed's address stops answering; zooming in redraws the buses and reconnects the feed.
        val socketApi = System.getProperty("appConfig.socketApi")
        System.setProperty("appConfig.socketApi", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            search(activity, "ab 7001 ak")
            waitFor(20) { texts(activity).contains(activity.getString(R.string.msg_lost_tracking)) }
        } finally {
            System.setProperty("appConfig.socketApi", socketApi)
        }
        waitFor(20) { activity.viewModel.findBus.value.let { it !== loaded && it is Resource.Success } }
    }
}
