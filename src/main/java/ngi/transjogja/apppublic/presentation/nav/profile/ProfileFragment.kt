/*
 * Shows the profile tab: the user's name, email, join date and photo from UserStore, plus an
 * AstraPay e-wallet tile backed by a fragment-scoped AstraPayViewModel. The login flag from
 * userStore.isLogin() drives most of the behaviour. It flips the login/logout label and starts a
 * wallet profile fetch, gated by isRefreshAstraPay and the activity-scoped MainViewModel refresh
 * flag. On logout it resets the wallet state instead. Every profile fetch goes through a
 * READ_PHONE_STATE check first, and a refused permission clears the fetch guard. AstraPayDialog
 * reports connect and disconnect outcomes back through onAstraPayResult, which updates the
 * balance, opens the web checkout for a result, or resets the wallet.
 */
package ngi.transjogja.apppublic.presentation.nav.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.constants.WebViewUrl
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.databinding.FragmentProfileBinding
import ngi.transjogja.apppublic.extension.enabled
import ngi.transjogja.apppublic.extension.getLanguageText
import ngi.transjogja.apppublic.extension.goToPlayStore
import ngi.transjogja.apppublic.extension.loadImage
import ngi.transjogja.apppublic.extension.numberFormat
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.setBackgroundHeightNav
import ngi.transjogja.apppublic.extension.setLocaleByLanguage
import ngi.transjogja.apppublic.extension.startLogin
import ngi.transjogja.apppublic.presentation.base.BaseFragment
import ngi.transjogja.apppublic.presentation.common.dialog.setLanguageDialog
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.logout.LogoutDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.common.snackBarPositive
import ngi.transjogja.apppublic.presentation.common.webview.WebViewActivity
import ngi.transjogja.apppublic.presentation.main.MainViewModel
import ngi.transjogja.apppublic.presentation.nav.myTicket.history.TransactionHistoryActivity
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayDialog
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayViewModel
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity
import ngi.transjogja.apppublic.presentation.payment.astraPay.listener.IAstraPayResult
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionReadPhone
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements IAstraPayResult so the fragment can pass itself to AstraPayDialog as the listener
 * that receives connect and disconnect outcomes.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate),
    IAstraPayResult {

    @Inject
    lateinit var userStore: UserStore
    /**
     * Mirrors the latest value emitted by userStore.isLogin(). It is false until the first
     * emission, so taps before then go to startLogin.
     */
    private var isLogin: Boolean = false

    private val viewModel by viewModels<AstraPayViewModel>()
    /**
     * Activity-scoped, so it is shared with the main screen and carries the request to refresh the
     * AstraPay profile.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        val b = binding

        b.scrollView.overScrollNever()
        // The divider shows while scrolling in either direction and hides at the top. The GONE
        // check runs last so it wins: scrolling from 120 to 0 first sets VISIBLE, then hides the
        // divider.
        b.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                b.viewLine.visibility = View.VISIBLE
            }
            if (scrollY < oldScrollY) {
                b.viewLine.visibility = View.VISIBLE
            }
            if (scrollY == 0) {
                b.viewLine.visibility = View.GONE
            }
        })

        setBackgroundHeightNav(b.viewBackground)

        // The version label is a localized prefix joined to a fixed literal, not read from package
        // info.
        b.textVersion.text =
            resources.getString(R.string.versi) + " 2.4.3"

        b.viewOther.textLanguage.text = context?.getLanguageText()
    }

    override fun initListener() {
        val b = binding

        // The tap disables the button and plays a bounce animation. The real action runs only in
        // onAnimationEnd, so it can fire after the fragment has changed state.
        b.eWallet.astraPay.setOnClickListener { v ->
            lifecycleScope.launch(Dispatchers.Main) {
                v.isEnabled = false
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            if (isLogin) {
                                // Reads the profile state held when the animation ends. A Loading
                                // state falls into the empty else branch and the tap does nothing.
                                when (viewModel.astraPayProfile.value) {
                                    is Resource.Success -> {
                                        // The "status" argument is the connected flag, the first
                                        // element of the connection pair.
                                        AstraPayDialog.astraPayDialog(
                                            requireActivity().supportFragmentManager,
                                            this@ProfileFragment,
                                            bundleOf(
                                                "status" to viewModel.astraPayIsConnected.value.first
                                            )
                                        )
                                    }
                                    is Resource.Error -> {
                                        // After a failed fetch, a tap retries it, and the retry
                                        // may first ask for the phone permission.
                                        checkDeviceIdAndAstraPayProfile()
                                    }
                                    else -> {}
                                }
                            } else {
                                startLogin()
                            }
                        } catch (e: Exception) {
                            // Any exception from the branches above is logged and swallowed, for
                            // example requireActivity throwing when the fragment is no longer
                            // attached.
                            Timber.e(e)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                v.startAnimation(animation)
                v.enabled()
            }
        }

        // Logged-in users get the logout dialog and others are sent to login.
        b.logout.setOnClickListener { v ->
            lifecycleScope.launch(Dispatchers.Main) {
                v.isEnabled = false

                if (isLogin) {
                    LogoutDialog.logoutDialog(requireActivity().supportFragmentManager)
                } else {
                    startLogin()
                }

                // The button stays disabled for one second to absorb repeated taps.
                delay(1000L)
                v.enabled()
            }
        }

        b.viewOther.apply {
            transactionHistory.setOnClickListener {
                if (isLogin) {
                    startActivity(Intent(context, TransactionHistoryActivity::class.java))
                } else {
                    startLogin()
                }
            }
            language.setOnClickListener { v ->
                lifecycleScope.launch(Dispatchers.Main) {
                    v.isEnabled = false

                    // The language picked in the dialog is applied through setLocaleByLanguage on
                    // the current context. Nothing happens if the activity or context is gone.
                    activity?.setLanguageDialog {
                        context?.setLocaleByLanguage(it)
                    }

                    delay(1000L)
                    v.enabled()
                }
            }
        }

        b.viewAboutApp.apply {
            about.setOnClickListener {
                // Each of the three info links opens WebViewActivity with its URL under the
                // "webViewUrl" key. onAstraPayResult uses the same key for the checkout bundle.
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to WebViewUrl.ABOUT_URL)
                )
            }
            privacyPolicy.setOnClickListener {
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to WebViewUrl.PRIVACY_URL)
                )
            }
            termsOfService.setOnClickListener {
                safetyNavigateBundle(
                    WebViewActivity(),
                    bundleOf("webViewUrl" to WebViewUrl.TERMS_URL)
                )
            }
            review.setOnClickListener {
                activity?.goToPlayStore()
            }
        }
    }

    override fun subscribeToObservables() {
        val b = binding

        // Rebinds the header on every emission of the stored user. The join date is formatted into
        // a localized template.
        FlowObserver(viewLifecycleOwner, userStore.getUser) {
            b.username.text = it.name
            b.email.text = it.email
            b.registered.text =
                String.format(resources.getString(R.string.bergabung_sejak_s), it.registered)
            // An empty imageUri skips image loading and shows the placeholder directly.
            if (it.imageUri.isNotEmpty()) {
                b.imageView.loadImage(it.imageUri, R.drawable.placeholder_profile)
            } else {
                b.imageView.setImageResource(R.drawable.placeholder_profile)
            }
        }

        // The pair holds the connected flag first and the balance second. When connected, the
        // formatted balance replaces the "connect" label.
        FlowObserver(viewLifecycleOwner, viewModel.astraPayIsConnected) {
            if (it.first) {
                b.eWallet.astraPayText.text = it.second.numberFormat(true)
            } else {
                b.eWallet.astraPayText.setText(R.string.hubungkan)
            }
        }

        // Profile updates are ignored while logged out, so no shimmer or error snackbar appears
        // after logout.
        FlowObserver(viewLifecycleOwner, viewModel.astraPayProfile) { response ->
            if (isLogin) {
                when (response) {
                    is Resource.Loading -> {
                        b.eWallet.astraPayLabel.visibility = View.GONE
                        b.eWallet.shimmerAstraPay.startShimmer()
                        b.eWallet.shimmerAstraPay.visibility = View.VISIBLE
                    }
                    is Resource.Success -> {
                        // Reaching either Success or Error ends the fetch and lifts the guard.
                        isRefreshAstraPay = false
                        b.eWallet.shimmerAstraPay.stopShimmer()
                        b.eWallet.shimmerAstraPay.visibility = View.GONE
                        b.eWallet.astraPayLabel.visibility = View.VISIBLE
                        // Only status 1 marks the wallet connected, with a balance that may be
                        // null. Other status values leave the connection state untouched.
                        if (response.data.status == 1) {
                            viewModel.astraPayIsConnected(
                                status = true,
                                balance = response.data.data?.balance
                            )
                        }
                    }
                    is Resource.Error -> {
                        isRefreshAstraPay = false
                        b.eWallet.shimmerAstraPay.stopShimmer()
                        b.eWallet.shimmerAstraPay.visibility = View.GONE
                        b.eWallet.astraPayLabel.visibility = View.VISIBLE
                        // The error message from the failed fetch is shown as a negative snackbar
                        // on the fragment's root view.
                        context?.snackBarNegative(
                            view = rootView(),
                            message = response.message,
                        )
                    }
                }
            }
        }

        FlowObserver(viewLifecycleOwner, userStore.isLogin()) {
            isLogin = it
            // The same button doubles as login and logout, and its label follows the flag.
            b.logoutText.text =
                resources.getString(if (isLogin) R.string.logout else R.string.login)
            if (isLogin) {
                // Skip the fetch when a successful profile is already held and the main screen has
                // not asked for a refresh. isRefreshAstraPay blocks a second fetch while one is
                // still in flight. It is cleared again on Success or Error, on logout and when the
                // phone permission is refused.
                if (!(viewModel.astraPayProfile.value is Resource.Success && mainViewModel.isRefreshAstraPay().value == false)) {
                    if (!isRefreshAstraPay) {
                        isRefreshAstraPay = true
                        checkDeviceIdAndAstraPayProfile()
                        // Clears the main screen's refresh request once a fetch is started, so
                        // later emissions of the same login state do not fetch again.
                        mainViewModel.isRefreshAstraPay(false)
                    }
                }
            } else {
                // On logout the guard is lifted and the wallet state is reset to disconnected,
                // dropping any held balance.
                isRefreshAstraPay = false
                viewModel.astraPayIsConnected(
                    status = false,
                    reset = true
                )
            }
        }
    }

    /**
     * Stores the reported status and balance first, then chooses a follow-up. Connected shows a
     * success snackbar. Not connected with a URL opens the web checkout. Not connected without a
     * URL is treated as a disconnect.
     */
    override fun onAstraPayResult(status: Boolean, balance: String?, url: String) {
        viewModel.astraPayIsConnected(
            status = status,
            balance = balance,
        )
        if (status) {
            val balanceInRp = balance
            // A connected result with a null or empty balance, for example "", triggers a profile
            // fetch to obtain the real balance.
            if (balanceInRp == null || balanceInRp.isEmpty()) viewModel.astraPayProfile()
            context?.snackBarPositive(
                view = rootView(),
                message = resources.getString(R.string.astrapay_account_connected)
            )
        } else {
            if (url.isNotEmpty()) {
                val bundle = bundleOf(
                    "webViewUrl" to url
                )
                try {
                    val astraPayWCOActivity =
                        Intent(context, AstraPayWcoActivity::class.java).putExtra(
                            "intentData",
                            bundle
                        )
                    // Launched for a result so the launcher can reload the profile when the
                    // checkout finishes.
                    launcher.launch(astraPayWCOActivity)
                } catch (e: java.lang.Exception) {
                    Timber.e(e)
                    e.message.toString()
                    // If launching for a result throws, the checkout opens through plain
                    // navigation instead. The launcher callback then never runs, so the profile is
                    // not reloaded automatically.
                    safetyNavigateBundle(
                        AstraPayWcoActivity(),
                        bundle
                    )
                }
            } else {
                viewModel.setAstraPayAfterDisconnect()
                context?.snackBarPositive(
                    view = rootView(),
                    message = resources.getString(R.string.astrapay_account_disconnected)
                )
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK carrying the "astraPayAccount" action
     * reloads the profile, and every other result is ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.action == "astraPayAccount") {
                    viewModel.astraPayProfile()
                }
            }
        }

    /**
     * Guards against overlapping profile fetches. It is set when a fetch starts and reset when the
     * profile result arrives, on logout or when the phone permission is refused.
     */
    private var isRefreshAstraPay: Boolean = false

    /**
     * permissionReadPhone suspends until the user answers. A null result ends the coroutine
     * without handling anything.
     */
    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        handleResultPermissions(permissionReadPhone(this@ProfileFragment) ?: return@launch)
    }

    /**
     * A grant fetches the profile. A rationale case asks again. Both kinds of denial lift the
     * fetch guard and open the settings dialog explaining why the payment feature needs the
     * permission.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                viewModel.astraPayProfile()
            }
            is PermissionResult.PermissionDenied -> {
                isRefreshAstraPay = false
                activity?.let {
                    it.settingDialog(resources.getString(R.string.permission_payment))
                }
            }
            is PermissionResult.ShowRational -> {
                requestPermission()
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                isRefreshAstraPay = false
                activity?.let {
                    it.settingDialog(resources.getString(R.string.permission_payment))
                }
            }
        }
    }

    /**
     * Single entry point for fetching the profile. With READ_PHONE_STATE already granted it
     * fetches at once; otherwise the permission flow runs and fetches only on a grant.
     */
    private fun checkDeviceIdAndAstraPayProfile() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.astraPayProfile()
        } else {
            requestPermission()
        }
    }
}
