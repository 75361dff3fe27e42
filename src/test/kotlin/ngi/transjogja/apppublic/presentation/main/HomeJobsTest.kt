/*
 * Drives the app's main screen under Robolectric against the local TestServer and checks what Home
 * shows and which screen each tap starts. Each test calls launchMain, which builds MainActivity,
 * waits until the HomeFragment has a view and the caller's condition holds, then idles the main
 * looper. Tap helpers lay out a RecyclerView or the banner carousel, click and idle. started()
 * pops the next recorded activity intent, so drain() runs before a test's first tap to discard
 * intents queued during launch. The server starts before each test, and the sign-in property and
 * stored user data are cleared after each.
 */
package ngi.transjogja.apppublic.presentation.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ngi.transjogja.apppublic.AppRunner
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.TestServer
import ngi.transjogja.apppublic.domain.model.BusStop
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.features.ar.ArShelterActivity
import ngi.transjogja.apppublic.presentation.features.direction.DirectionActivity
import ngi.transjogja.apppublic.presentation.features.merchant.MerchantActivity
import ngi.transjogja.apppublic.presentation.features.news.NewsActivity
import ngi.transjogja.apppublic.presentation.features.thematic.ThematicMapActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.all.AllBusActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute.RouteInfoActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusByStopActivity
import ngi.transjogja.apppublic.presentation.features.trackingBus.nearby.NearbyBusLocationActivity
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.presentation.nav.home.HomeFragment
import ngi.transjogja.apppublic.util.gps.GpsUtils
import ngi.transjogja.apppublic.assertTappablesShow
import ngi.transjogja.apppublic.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.presentation.features.eTicket.TicketActivity
import ngi.transjogja.apppublic.presentation.features.feedback.FeedbackActivity
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.robolectric.android.controller.ActivityController
import androidx.viewpager2.widget.ViewPager2

@RunWith(AppRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // Runs before every test, so each launch has a server to load from.
        TestServer.start()
    }

    /**
     * Advances the main looper's clock by ms, 1.5 s by default, running every task posted for that
     * span; the helpers call it after each action so delayed posts and animations settle before
     * anything is asserted.
     */
    private fun idle(ms: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the main screen as the login screen does and waits until Home has loaded. */
    private fun launchMain(loaded: (HomeFragment) -> Boolean = { it.featureAdapter.itemCount > 0 }): Pair<MainActivity, HomeFragment> {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // fragments are attached before the wait; the controller is kept so resumeAgain acts on
        // the latest launch.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        lateinit var home: HomeFragment
        // Polls until a HomeFragment exists, has a view and passes loaded; home is assigned in
        // also before the check, so it is set whenever the wait ends true. With the default
        // condition, a non-empty feature list counts as loaded.
        TestServer.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                ?.also { home = it }?.let { it.view != null && loaded(it) } == true
        }
        // Lets work posted after the data arrived, such as dialogs, run before the caller's
        // assertions.
        idle()
        return activity to home
    }

    /**
     * Holds the latest launch's controller; resumeAgain needs launchMain to have run first, or
     * reading this lateinit property throws.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun resumeAgain() {
        // Pausing and resuming the same activity re-runs its resume work without recreating it.
        controller.pause().resume()
        idle()
    }

    /** Taps the carousel's banner at [position]. */
    private fun tapBanner(carousel: ImageCarousel, position: Int) {
        // The carousel's first child must be its ViewPager2 and the pager's first child its
        // RecyclerView, or the casts throw.
        val pager = carousel.getChildAt(0) as ViewPager2
        // Jumps without smooth scrolling, so no scroll animation has to finish before the click.
        pager.setCurrentItem(position, false)
        // A fixed exact size gives the pager a real layout, so the holder for position is created;
        // without it findViewHolderForAdapterPosition returns null and the !! below throws.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
        carousel.layout(0, 0, 1080, 540)
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next one
     * recorded, or null once none are left.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun drain() {
        // Empties the queue of started intents, so the next started() returns only what the
        // following tap started.
        while (started() != null) Unit
    }

    /** Taps the item at [position] of [list] and lets its bounce animation finish. */
    private fun tapItem(list: RecyclerView, position: Int, id: Int) {
        // Scrolling first brings the position into the range the list lays out; the measure uses
        // full width and an unbounded height so the holder for position exists after layout.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        // Clicks the child with the given id if the item has one, otherwise the whole item view.
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById(id) ?: it }.performClick()
        idle()
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Collects the visible texts under the activity's decor view, where the tests look for
     * messages such as not-found and no-connection.
     */
    private fun screenTexts(activity: MainActivity) = visibleTexts(activity.window.decorView)

    @Test
    fun mainTabsAndResumeChecks() {
        val (activity, _) = launchMain()
        // The server's version is above the app's: the update sheet; the home pop-up banner once.
        assertTrue(ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing })
        // Each dialog shown so far is checked on its own window, including ones already closed.
        ShadowDialog.getShownDialogs().forEach { assertTappablesShow(it.window!!.decorView) }
        // The banners' pictures arrive from Glide's threads.
        TestServer.waitUntil { runCatching { assertTappablesShow(activity.window.decorView) }.isSuccess }
        TestServer.waitUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        resumeAgain()
        // After a second resume there is still one AlertDialog, so resuming does not show the
        // pop-up again.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog })

        // The review prompt is asked for once the counter reaches three.
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // Before the counter is raised, the review flag reads true.
        assertTrue(viewModel.isAppsReview.value)
        runBlocking { activity.userStore.inAppsReview(3) }
        resumeAgain()
        // Waited for because the counter is written to the store asynchronously and the flag only
        // changes on the resume after it.
        TestServer.waitUntil { !viewModel.isAppsReview.value }

        // Tabs
        val pager = activity.binding.viewPager
        // Selecting a bottom-navigation item moves the pager at once: My Ticket is page 1, Profile
        // page 2, Home page 0.
        activity.binding.navigationBottom.selectedItemId = R.id.navMyTicket
        assertEquals(1, pager.currentItem)
        idle()
        assertTappablesShow(activity.window.decorView)
        activity.binding.navigationBottom.selectedItemId = R.id.navProfile
        assertEquals(2, pager.currentItem)
        idle()
        assertTappablesShow(activity.window.decorView)
        activity.binding.navigationBottom.selectedItemId = R.id.navHome
        assertEquals(0, pager.currentItem)

        // A server version not above the app's: no update sheet.
        val version = TestServer.server.data["version"].asJsonObject
        version.addProperty("Android", 46)
        // Counted before the new launch because sheets from the first launch stay in the
        // shown-dialogs list; an equal count afterwards means no new sheet.
        val sheets = ShadowDialog.getShownDialogs().count { it is BottomSheetDialog }
        launchMain()
        assertEquals(sheets, ShadowDialog.getShownDialogs().count { it is BottomSheetDialog })
        // Set back after the check, since the version lives in the server's shared data.
        version.addProperty("Android", 243)
    }

    /** Answers the main screen's permission request as the user would. */
    private fun answerPermissions(activity: MainActivity, result: Int) {
        // The launch is expected to have asked for fine location; the last request recorded on the
        // activity is the one answered.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Answers every requested permission with the same result, calling the activity's callback
        // directly with the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    @Test
    fun permissionsDeniedShowSettingsDialogGrantedTurnOnGps() {
        val (denied, _) = launchMain()
        answerPermissions(denied, PackageManager.PERMISSION_DENIED)
        // The latest dialog after the denial is the one that must carry the permission-denied
        // text.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(visibleTexts(dialog.window!!.decorView).contains(app.getString(R.string.permission_denied)))

        // Granted with location off: the turn-on-GPS request.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val (granted, _) = launchMain()
        answerPermissions(granted, PackageManager.PERMISSION_GRANTED)
        // The request code shows that the intent-sender request came from GpsUtils.
        assertEquals(GpsUtils.GPS_REQUEST, shadowOf(granted).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun homeLoadsRefreshesAndFallsBackToStoredBanners() {
        // Loaded here means five feature cards, two banners and three social links, so the
        // assertions below see the complete page.
        val (activity, home) = launchMain { it.featureAdapter.itemCount == 5 && it.bannerItems.size == 2 && it.socialMediaAdapter.itemCount == 3 }
        val texts = screenTexts(activity)
        // texts.toString() is the failure message, printing what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Merchant", "Promo")))
        assertTrue(home.binding.viewGuide.faq.isShown)
        // The running texts stored from the banner call cycle in the search bar every 5 s.
        idle(5000)
        assertEquals("Selamat datang di City Bus", home.binding.searchText.text.toString())

        // Pull to refresh reloads and stops the spinner when all three parts are back.
        val swipe = home.binding.swipeRefresh
        swipe.isRefreshing = true
        // The refresh listener is private, so it is read by reflection; calling it runs the same
        // reload a pull gesture would, and the spinner set on above is what must turn off.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestServer.waitUntil { !swipe.isRefreshing }

        // Offline: the banners stored in Room are shown again, with the error.
        TestServer.online(false)
        // Two banners still arrive offline, read back from storage.
        val (offline, stored) = launchMain { it.bannerItems.size == 2 }
        assertTrue(stored.binding.viewBanner.cardBanner.isShown)
        assertTrue(screenTexts(offline).contains(app.getString(R.string.no_internet_connection)))
        // Back online before the test ends.
        TestServer.online(true)
    }

    @Test
    fun bannerOpensWebViewOrBrowserAndIsReported() {
        val (_, home) = launchMain { it.bannerItems.size == 2 }
        // Counts the reports made so far, so the wait below looks for exactly one more.
        val clicks = TestServer.server.data["bannerClicks"].asJsonArray.size()
        drain()
        val carousel = home.binding.viewBanner.carouselBanner
        // A banner with isWebView equal to 1 opens inside the app.
        val web = home.bannerItems.indexOfFirst { it.isWebView == 1 }
        tapBanner(carousel, web)
        val page = started()!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The URL travels in the intentData bundle under webViewUrl.
        assertEquals(home.bannerItems[web].redirect, page.getBundleExtra("intentData")!!.getString("webViewUrl"))
        // The report reaches the server asynchronously, hence the wait.
        TestServer.waitUntil { TestServer.server.data["bannerClicks"].asJsonArray.size() == clicks + 1 }

        // Any other isWebView value opens the redirect with ACTION_VIEW in an outside app.
        val other = home.bannerItems.indexOfFirst { it.isWebView != 1 }
        tapBanner(carousel, other)
        val browser = started()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(home.bannerItems[other].redirect, browser.dataString)
    }

    @Test
    fun menuGridOpensEachScreenWithItsGates() {
        val (activity, home) = launchMain()
        drain()
        val menu = home.binding.recyclerView
        // Expected screen per menu position for a guest: null means no activity starts, and
        // LoginActivity marks items that need sign-in first.
        val expected = listOf(
            LoginActivity::class, AllBusActivity::class, RouteInfoActivity::class, NearbyBusLocationActivity::class,
            null, LoginActivity::class, ThematicMapActivity::class, NewsActivity::class,
        )
        expected.forEachIndexed { position, screen ->
            tapItem(menu, position, R.id.content)
            // started() is compared even when null, so a tap that starts nothing matches a null
            // entry; the message names the failing position.
            assertEquals("menu $position", screen?.java?.name, started()?.component?.className)
        }
        // No gyroscope: the not-supported sheet; with one, the AR screen.
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
        // Robolectric's package manager reports a gyroscope once the feature is set, so the same
        // item at position 4 now starts the AR screen.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true)
        tapItem(menu, 4, R.id.content)
        assertEquals(ArShelterActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun signedInTheTicketAndComplaintItemsOpenTheirScreens() {
        // Sets up a signed-in user before launch, so items 0 and 5, which open Login for a guest,
        // open their own screens.
        TestServer.signedIn("sari@example.com,Sari")
        val (_, home) = launchMain()
        drain()
        tapItem(home.binding.recyclerView, 0, R.id.content)
        assertEquals(TicketActivity::class.java.name, started()?.component?.className)
        tapItem(home.binding.recyclerView, 5, R.id.content)
        assertEquals(FeedbackActivity::class.java.name, started()?.component?.className)
    }

    @After
    fun noUser() {
        // The credential provider reads this system property for the device's account, so clearing
        // it starts the next test with no account.
        System.clearProperty("stub.signin.account")
        // The DataStore outlives each test's Application in this sandbox.
        runBlocking { UserStore(app).clear() }
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        // Waits for all three social links and the FAQ entry, since both are tapped below.
        val (activity, home) = launchMain { it.socialMediaAdapter.itemCount == 3 && it.binding.viewGuide.faq.isShown }
        val b = home.binding
        drain()
        tap(b.search)
        assertEquals(DirectionActivity::class.java.name, started()!!.component!!.className)
        tap(b.viewGuide.faq)
        val faq = started()!!
        assertEquals(WebViewActivity::class.java.name, faq.component!!.className)
        // The FAQ and route-map addresses are built from the server's main base URL.
        assertEquals(TestServer.server.url("main") + "public/faq", faq.getBundleExtra("intentData")!!.getString("webViewUrl"))
        tap(b.viewGuide.offlineMap)
        // The route map's address travels under responseData rather than webViewUrl.
        assertEquals(TestServer.server.url("main") + "public/files/route-map.pdf",
            started()!!.getBundleExtra("intentData")!!.getString("responseData"))
        tap(b.csLayout)
        assertEquals("https://wa.me/620000000000", started()!!.dataString)

        // Social icons: a link opens, an empty one shows not-found.
        tapItem(b.viewSocialMedia.recyclerView, 0, R.id.imageView)
        assertEquals("https://instagram.com/example", started()!!.dataString)
        tapItem(b.viewSocialMedia.recyclerView, 2, R.id.imageView)
        assertTrue(screenTexts(activity).contains(app.getString(R.string.not_found)))

        // The last bus stop card opens its arrivals; its close button forgets it.
        val stop = BusStop("7", "Malioboro 1", "1A", "Prambanan", "Jombor", -7.79, 110.36, "", "#D32F2F", arrayListOf())
        // The stop is written to the user store; the card only appears once Home picks up the
        // stored value, hence the wait.
        runBlocking { home.userStore.lastBusStop(stop) }
        TestServer.waitUntil { b.shortcutBusStop.visibility == View.VISIBLE }
        tap(b.shortcutBusStop)
        val arrivals = started()!!
        assertEquals(NearbyBusByStopActivity::class.java.name, arrivals.component!!.className)
        // The stop is read back from the intent's bundle and must equal the one stored.
        assertEquals(stop, arrivals.getBundleExtra("intentData")!!.getParcelable("responseData", BusStop::class.java))
        tap(b.shortcutClose)
        TestServer.waitUntil { b.shortcutBusStop.visibility == View.GONE }
        // Closing the card also clears the store, so the flow's first value is null.
        assertNull(runBlocking { home.userStore.lastBusStop.first() })
    }

    @Test
    fun featureCardsGateThenOpenWebMerchantsOrComingSoon() {
        val (activity, home) = launchMain { it.featureAdapter.itemCount == 5 }
        val cards = home.binding.recyclerViewFeature
        // Finds a card by its code, so the test does not depend on the order the server sends them
        // in; a missing code gives -1.
        val position = { code: String -> home.featureAdapter.items.indexOfFirst { it.code == code } }
        drain()
        // Login gate for a guest.
        tapItem(cards, position("promo"), R.id.content)
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        // Statement first, then (no link, not LFS) coming soon.
        tapItem(cards, position("info"), R.id.content)
        // The info card opens a statement dialog first, before any screen or message.
        val statement = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(statement.window!!.decorView).isNotEmpty())
        // Tapping the dialog's button closes it, after which the coming-soon message is shown.
        tap(statement.findViewById(R.id.button))
        assertFalse(statement.isShowing)
        assertTrue(screenTexts(activity).contains(app.getString(R.string.msg_coming_soon)))
        // Web page.
        tapItem(cards, position("web"), R.id.content)
        val web = started()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(TestServer.server.url("main") + "public/about", web.getBundleExtra("intentData")!!.getString("webViewUrl"))
        // Merchant list.
        tapItem(cards, position("LFS"), R.id.content)
        val merchant = started()!!
        assertEquals(MerchantActivity::class.java.name, merchant.component!!.className)
        // Built from the exact intent that was started, so the merchant screen receives the same
        // extras.
        val list = Robolectric.buildActivity(MerchantActivity::class.java, merchant).setup().get()
        TestServer.waitUntil { list.merchantAdapter.itemCount == 2 }
        assertTrue(visibleTexts(list.window.decorView).toString(), visibleTexts(list.window.decorView).contains("Email CS"))
    }
}
