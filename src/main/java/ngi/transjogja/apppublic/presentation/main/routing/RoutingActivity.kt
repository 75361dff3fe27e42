/*
 * Launch activity that holds the splash screen while reading the stored login flag, then opens the
 * main screen or the login screen. Values from userStore.isLogin() reach routing through
 * FlowObserver, and routing waits two seconds on the main thread before starting the chosen
 * activity.
 */
package ngi.transjogja.apppublic.presentation.main.routing

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.presentation.login.LoginActivity
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.util.observer.FlowObserver
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity() {
    @Inject
    lateinit var userStore: UserStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installation before super.onCreate.
        val screen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition always returns true, so the splash never dismisses itself and stays until
        // the next activity covers it.
        screen.setKeepOnScreenCondition {
            true
        }

        FlowObserver(this, userStore.isLogin()) {
            routing(it)
        }
    }

    private fun routing(
        isLogin: Boolean
    ) {
        try {
            // Tying the coroutine to lifecycleScope cancels the pending delay and navigation if
            // this activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                // Keep the splash screen up briefly before routing
                delay(2000)
                // The outer try only covers starting the coroutine; failures inside its body are
                // caught here.
                try {
                    if (isLogin) {
                        startActivity(Intent(this@RoutingActivity, MainActivity::class.java))
                    } else {
                        // The fromLaunch flag tells the login screen it was reached from app
                        // start.
                        safetyNavigateBundle(
                            LoginActivity(),
                            bundleOf(
                                "fromLaunch" to true,
                            )
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
