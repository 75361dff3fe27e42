/*
 * Checks the app's dependency wiring with the stub server running. The routing screen is built
 * from the launcher intent, then the main screen is built from its own intent. Both must hold the
 * very same user store, and the main screen must have its GPS helper. The main view model's update
 * check must then end in a success answered by the server.
 */
package ngi.transjogja.apppublic

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.presentation.main.MainViewModel
import ngi.transjogja.apppublic.presentation.main.routing.RoutingActivity
import ngi.transjogja.apppublic.util.Resource
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppRunner::class)
class InjectionTest {
    @Test
    fun activitiesGetSingletonsAndHiltViewModel() {
        // The server has to be up before either screen starts, because the main screen sends its
        // update request as it resumes.
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, launch).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // assertSame compares identity, so two screens built one after the other pass only when
        // the store is a single shared instance.
        assertSame(routing.userStore, main.userStore)
        assertNotNull(main.gpsUtils)
        // onResume asks the activity's view model for the update check, answered by the GPS API.
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        // waitUntil idles the main looper every 20 ms and throws "Timed out" after its default 10
        // seconds.
        TestServer.waitUntil { viewModel.updateApp.value is Resource.Success }
    }
}
