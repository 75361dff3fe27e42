/*
 * Launches the app as the launcher does, with no stored user. The routing screen must hand off to
 * the login screen and mark the login intent as coming from launch. The routing screen must also
 * be declared with no history, so it drops out of the back stack.
 */
package ngi.transjogja.apppublic

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import java.time.Duration
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class StartTest {
    @Before
    fun server() {
        TestServer.start()
    }

    @Test
    fun launcherWithNoUserOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        // The intent comes from the package manager, so the !! throws if the manifest declares no
        // launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(RoutingActivity::class.java, launch).setup()
        // Three seconds of looper time covers the routing screen's wait before it moves on. A
        // longer wait would leave no started activity, and the next line would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBundleExtra("intentData")!!.getBoolean("fromLaunch"))
        // The splash leaves no history, so back from the screen it opens leaves the app.
        val splash = app.packageManager.getActivityInfo(ComponentName(app, RoutingActivity::class.java), 0)
        // Tests the single flag bit in the activity's declared flags.
        assertTrue(splash.flags and ActivityInfo.FLAG_NO_HISTORY != 0)
    }
}
