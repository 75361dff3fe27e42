/*
 * Runs the sign-in screen. Google sign-in goes through SignInWithGoogle, and the view model's
 * firebaseAuth and login flows drive a spinner over the Google button. A successful login or the
 * skip button ends the screen through startMain, and both buttons act only after their bounce
 * animation ends. A fromLaunch flag from the incoming bundle decides whether the language button
 * shows and whether MainActivity opens before finishing. On API 33 and above a notification
 * permission request runs at start, and a traffic speed measurer shows upload and download speed,
 * started, stopped, attached and detached across the lifecycle.
 */
package ngi.transjogja.apppublic.presentation.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.constants.WebViewUrl
import ngi.transjogja.apppublic.databinding.ActivityLoginBinding
import ngi.transjogja.apppublic.extension.checkLocaleDefaultUpdate
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.getLanguageCode
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.setLocaleByLanguage
import ngi.transjogja.apppublic.presentation.base.BaseViewBindingActivity
import ngi.transjogja.apppublic.presentation.common.dialog.setLanguageDialog
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.login.auth.SignInWithGoogle
import ngi.transjogja.apppublic.presentation.main.MainActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.network.traffic.ITrafficSpeedListener
import ngi.transjogja.apppublic.util.network.traffic.TrafficSpeedMeasurer
import ngi.transjogja.apppublic.util.network.traffic.Utils
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionNotification
import timber.log.Timber

@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity<ActivityLoginBinding>(
        ActivityLoginBinding::inflate
    ) {
    /**
     * Stays false unless the incoming bundle sets fromLaunch; when false, the language button is
     * hidden and startMain only finishes this activity.
     */
    private var isFromLaunch = false
    /**
     * Created in initViews; while null, the click handler and the activity-result callback do
     * nothing through their safe calls.
     */
    private var signInWithGoogle: SignInWithGoogle? = null
    private var trafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private val viewModel by viewModels<LoginViewModel>()

    // The sign-in result is handed back to SignInWithGoogle without a launcher.
    private val startGoogleSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            signInWithGoogle?.invoke(lifecycleScope, null)
        }

    /**
     * Speed callbacks are posted to the UI thread before touching views. The inner try catches
     * errors thrown when the posted block later runs, and the outer one catches errors from
     * posting it.
     */
    private val streamSpeedListener =
        object : ITrafficSpeedListener {
            override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
                try {
                    runOnUiThread {
                        try {
                            binding.download.text = Utils.parseSpeed(downStream, true)
                            binding.upload.text = Utils.parseSpeed(upStream, true)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // When getBundle returns null, isFromLaunch keeps its false default.
        getBundle()?.let {
            isFromLaunch = it.getBoolean("fromLaunch")
        }
        checkLocaleDefaultUpdate()
        binding.apply {
            scrollView.overScrollNever()
            // A TextView scrolls as a marquee only while it is selected.
            welcomeText.isSelected = true
            textVersion.text =
                resources.getString(R.string.versi).plus(" 2.4.3")
            language.apply {
                visibility = if (isFromLaunch) View.VISIBLE else View.GONE
                text = getLanguageCode()
            }
            signInWithGoogle = SignInWithGoogle(this@LoginActivity, viewModel)
        }
        // Launched in its own coroutine, so initViews goes on to start the measurer without
        // waiting for the user's answer.
        requestPermission()
        trafficSpeedMeasurer =
            TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL).also {
                it.startMeasuring()
            }
    }

    override fun initListener() {
        binding.apply {
            contentGoogle.setOnClickListener { view ->
                val animation =
                    AnimationUtils.loadAnimation(
                        this@LoginActivity,
                        R.anim.button_bounce
                    )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // A visible spinner means a sign-in is already running, so taps during
                        // loading do not start another.
                        if (binding.progressBarGoogle.isVisible) return
                        // Passing the launcher here, unlike the null passed from the result
                        // callback, starts a new sign-in.
                        signInWithGoogle?.invoke(lifecycleScope, startGoogleSignInLauncher)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                view.startAnimation(animation)
            }
            binding.skip.setOnClickListener { view ->
                val animation =
                    AnimationUtils.loadAnimation(
                        this@LoginActivity,
                        R.anim.button_bounce
                    )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        startMain()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                view.startAnimation(animation)
            }
            binding.termsOfService.setOnClickListener {
                // Terms and privacy both open WebViewActivity, passing the page address under the
                // "webViewUrl" key.
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to WebViewUrl.TERMS_URL),
                )
            }

            binding.privacyPolicy.setOnClickListener {
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to WebViewUrl.PRIVACY_URL),
                )
            }

            // The button is disabled while the dialog opens and re-enabled a second later, so a
            // fast double tap opens only one dialog. The dialog's callback applies the chosen
            // language through setLocaleByLanguage.
            binding.language.setOnClickListener { view ->
                lifecycleScope.launch(Dispatchers.Main) {
                    view.isEnabled = false
                    setLanguageDialog(
                        { setLocaleByLanguage(it) }
                    )
                    delay(1_000L)
                    view.enabled()
                }
            }
        }
    }

    override fun subscribeToObservables() {
        // This flow only shows the spinner or reports errors; its Success case does nothing,
        // leaving completion to the login flow below.
        FlowObserver(this, viewModel.firebaseAuth) {
            when (it) {
                is Resource.Error -> {
                    updateAuthLoading(false)
                    snackBarNegative(rootView(), it.message)
                }

                is Resource.Loading -> updateAuthLoading(true)
                is Resource.Success -> {}
            }
        }
        // Only this flow ends the screen on success. Its Loading case leaves the spinner as the
        // auth flow set it.
        FlowObserver(this, viewModel.login) {
            when (it) {
                is Resource.Error -> {
                    updateAuthLoading(false)
                    snackBarNegative(rootView(), it.message)
                }

                is Resource.Loading -> {}
                is Resource.Success -> {
                    updateAuthLoading(false)
                    startMain()
                }
            }
        }
    }

    /**
     * The spinner and the Google icon swap: true shows the progress bar and hides the icon, and
     * false does the reverse. The Google click handler reads this visibility to ignore taps.
     */
    private fun updateAuthLoading(isLoading: Boolean) {
        binding.apply {
            progressBarGoogle.isVisible = isLoading
            imageGoogle.isGone = isLoading
        }
    }

    /**
     * Any exception from starting MainActivity or finishing is logged instead of being thrown to
     * the animation or flow callback that called this.
     */
    fun startMain(): Unit? =
        try {
            if (isFromLaunch) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        } catch (e: Exception) {
            Timber.e(e)
        }

    /**
     * Below API 33 nothing is requested. A null result from permissionNotification ends the
     * coroutine with no handling.
     */
    private fun requestPermission(): Job =
        lifecycleScope.launch(Dispatchers.Main) {
            if (isAtLeastSdkVersion(33)) {
                val permissionResult = permissionNotification(this@LoginActivity) ?: return@launch
                handleResultPermissions(permissionResult)
            }
        }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        // Denied and permanently denied both show the settings dialog with the same message. A
        // rationale result launches a fresh request, and any other result is ignored.
        when (permissionResult) {
            is PermissionResult.PermissionDenied -> {
                val message = getString(R.string.permission_notification_denied)
                settingDialog(message)
            }

            is PermissionResult.ShowRational -> {
                requestPermission()
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                val message =
                    getString(R.string.permission_notification_denied)
                settingDialog(message)
            }

            else -> Unit
        }
    }

    override fun onStop() {
        super.onStop()
        // Measuring is started in initViews and again in onRestart; this is the only place it is stopped.
        trafficSpeedMeasurer?.stopMeasuring()
    }

    /**
     * After onStop, measuring resumes here, before onResume attaches the listener again.
     */
    override fun onRestart() {
        super.onRestart()
        trafficSpeedMeasurer?.startMeasuring()
    }

    /**
     * The listener is attached in onResume and detached here, so speed text updates only while the
     * activity is in the foreground, even though measuring continues until onStop.
     */
    override fun onPause() {
        super.onPause()
        trafficSpeedMeasurer?.removeListener()
    }

    override fun onResume() {
        super.onResume()
        trafficSpeedMeasurer?.registerListener(streamSpeedListener)
    }
}
