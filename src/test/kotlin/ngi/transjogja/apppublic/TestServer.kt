package ngi.transjogja.apppublic

import android.os.Looper
import java.io.File
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The server stand-in, started once per test sandbox on free ports, with the app's settings pointed at it.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer(File("stubs/server/data.json"), anyPort = true).start().also { it.exportSettings() }
    }

    fun start() = server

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
