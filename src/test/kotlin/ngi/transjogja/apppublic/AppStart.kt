package ngi.transjogja.apppublic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import java.time.Duration
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity
import ngi.transjogja.apppublic.presentation.nav.home.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, as a user sees it: the server stand-in with stubs/server/data.json, then the launcher
 * intent through MyApplication, RoutingActivity's splash, the login screen (no user signed in), "skip",
 * and the main screen's Home tab loaded from the stand-in. Prints what each screen shows.
 * Not part of `mvn test`; run it with `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(AppRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = TestServer.start()
        println("Server stand-in: ${server.javaClass.name} with stubs/server/data.json, app settings pointed at 127.0.0.1")
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, launch).setup().get()
        show(routing)
        val login = next(app, LoginActivity::class.java)
        show(login)

        println("Tap \"skip\"")
        val skip = login.findViewById<View>(R.id.skip)
        skip.performClick()
        // The tap plays the button's bounce animation and goes on when it ends; Robolectric draws no
        // frames, so the glue steps the animation as drawing would.
        val bounce = skip.animation
        while (bounce != null && !bounce.hasEnded()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            bounce.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())
        }
        val main = next(app, MainActivity::class.java)
        val home = { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
        TestServer.waitUntil(30) {
            val fragment = home()
            fragment != null && fragment.bannerItems.isNotEmpty() && fragment.featureAdapter.itemCount > 0
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        show(main)
        println("Home banners: " + home()!!.bannerItems.joinToString { "${it.id} ${it.image}" })
    }

    /** Runs the splash's and animations' delays until [type] is started, and starts it as Android would. */
    private fun <T : Activity> next(app: android.app.Application, type: Class<T>): T {
        var intent: Intent? = null
        TestServer.waitUntil(15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            intent = shadowOf(app).nextStartedActivity
            intent?.component?.className == type.name
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}" + if (activity.isFinishing) " (finishing)" else "")
        if (activity is FragmentActivity) activity.supportFragmentManager.fragments.filter { it.isVisible }
            .forEach { println("  fragment ${it.javaClass.simpleName}") }
        shown(activity.window.decorView).forEach { println("  $it") }
        if (activity is FragmentActivity) maps(activity.supportFragmentManager.fragments).forEach { map ->
            println("  map: camera ${map.cameraPosition.target}, zoom ${map.cameraPosition.zoom}")
            map.markers.forEach { println("    marker ${it.title} at ${it.position}") }
            println("    ${map.polylines.size} polylines")
        }
    }

    /** Visible texts, and as [name] the buttons and links that show no text of their own. */
    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isBlank() && view.isClickable && view.id != View.NO_ID ->
            listOf("[" + view.resources.getResourceEntryName(view.id) + "]")
        view is TextView -> visibleTexts(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun maps(fragments: List<Fragment>): List<GoogleMap> = fragments.flatMap { fragment ->
        val own = if (fragment is SupportMapFragment) {
            var map: GoogleMap? = null
            fragment.getMapAsync { map = it }
            listOfNotNull(map)
        } else emptyList()
        own + maps(fragment.childFragmentManager.fragments)
    }
}
