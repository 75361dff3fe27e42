package ngi.transjogja.apppublic

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.time.Duration
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import stubs.server.StubServer

/**
 * The server stand-in, started once per test sandbox on free ports, with the app's settings pointed at it.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer(File("stubs/server/data.json"), anyPort = true).start().also { it.exportSettings() }
    }

    /**
     * Starts the server and puts the device online, as Robolectric's network starts with no capabilities. The device
     * has no system credential service, so Credential Manager takes the provider that the manifest names.
     */
    fun start() = server.also {
        online(true)
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    fun online(connected: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Runs the main looper until [done] holds; the app's network work runs on its own threads. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Like [waitUntil], with the main looper's clock moving on as the app's delays and animations need. */
    fun waitFor(seconds: Long = 30, done: () -> Boolean) =
        waitUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /** Signs in [account] through the login screen, as [signIn] does, and waits until the screen closes. */
    fun signedIn(account: String = "budi@example.com,Budi") {
        val login = signIn(account).get()
        waitFor { login.isFinishing }
    }

    /** The device grants location and stands at [lat], [lng] with location on. */
    fun deviceAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /** A pull on [layout], as its refresh listener hears it. */
    fun pull(layout: SwipeRefreshLayout) {
        val field = layout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Signs in as a user does: the login screen (from the launcher, or opened by another screen), its Google button,
     * then [account] (the device's Google account, as the sign-in stand-in reads it) chosen in the account chooser, or
     * the chooser dismissed when [choose] is false. Returns the login screen without waiting for the result.
     */
    fun signIn(account: String?, fromLaunch: Boolean = false, choose: Boolean = true): ActivityController<LoginActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        if (account == null) System.clearProperty("stub.signin.account") else System.setProperty("stub.signin.account", account)
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra("intentData", bundleOf("fromLaunch" to fromLaunch))).setup()
        val google = login.get().findViewById<View>(R.id.contentGoogle)
        google.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { if (choose) shadowOf(it).clickOnItem(0) else it.cancel() }
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }
}

/** The texts that a user sees under [view]: each shown TextView's text, in layout order. */
fun visibleTexts(view: android.view.View): List<String> = when {
    !view.isShown -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Fails where a view under [root] that the code listens to shows but can't be seen or tapped: with no size, or with
 * no word or picture in it.
 */
fun assertTappablesShow(root: android.view.View) {
    fun content(view: android.view.View): Boolean = view.isShown && when (view) {
        is android.widget.TextView -> !view.text.isNullOrBlank() || !view.hint.isNullOrBlank()
        is android.widget.ImageView -> view.drawable != null || view.background != null
        is android.view.ViewGroup -> (0 until view.childCount).any { content(view.getChildAt(it)) }
        else -> true // a bare View, such as a sheet's outside area, shows nothing of its own
    }
    fun blank(view: android.view.View): List<String> {
        val own = if (view.isShown && view.hasOnClickListeners() && (view.width == 0 || view.height == 0 || !content(view)))
            listOf(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName) + " ${view.width}x${view.height}") else emptyList()
        return own + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { blank(view.getChildAt(it)) } else emptyList()
    }
    val found = blank(root)
    check(found.isEmpty()) { "Tapped views that show nothing: $found" }
}
