package ngi.transjogja.apppublic

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
}

/** The texts that a user sees under [view]: each shown TextView's text, in layout order. */
fun visibleTexts(view: android.view.View): List<String> = when {
    !view.isShown -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
