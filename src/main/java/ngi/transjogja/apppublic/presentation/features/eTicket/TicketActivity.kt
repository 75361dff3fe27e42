/*
 * Shows one e-ticket offer and runs its purchase flow through AstraPay. Each resume reloads the
 * ticket through TicketViewModel, and the ticketList states are drawn as shimmer, content, empty
 * or retry views. The buy button bounces, then opens a terms dialog; confirming it checks
 * READ_PHONE_STATE before the AstraPay profile is requested. A profile status of 1 opens
 * TicketPreviewActivity with the balance, and status 2 opens the AstraPay dialog, whose callback
 * reaches onAstraPayResult. Child screens are started through one result launcher, which can
 * refresh the profile or close this screen with a "moveMyTicket" result.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.preference.UserPrefs
import ngi.transjogja.apppublic.data.remote.dto.TicketList
import ngi.transjogja.apppublic.data.remote.dto.TicketTerms
import ngi.transjogja.apppublic.databinding.ActivityTicketBinding
import ngi.transjogja.apppublic.extension.numberFormat
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.extension.widthPixels
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.dialog.popUpBannerDialog
import ngi.transjogja.apppublic.presentation.common.dialog.settingDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.features.eTicket.terms.TicketTermsAdapter
import ngi.transjogja.apppublic.presentation.features.eTicket.terms.ticketTermsDialog
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayDialog
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity
import ngi.transjogja.apppublic.presentation.payment.astraPay.listener.IAstraPayResult
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import ngi.transjogja.apppublic.util.permission.PermissionResult
import ngi.transjogja.apppublic.util.permission.permissionReadPhone
import timber.log.Timber

/**
 * Also receives the AstraPay dialog's outcome through IAstraPayResult.onAstraPayResult.
 */
@AndroidEntryPoint
class TicketActivity : Hilt_TicketActivity<ActivityTicketBinding>(
    ActivityTicketBinding::inflate
), IAstraPayResult {

    @Inject lateinit var userPrefs : UserPrefs

    /**
     * Blocking progress dialog, shown only while the AstraPay profile request is loading.
     */
    @Inject @Named("dialogLoading")
    lateinit var loading : android.app.AlertDialog

    private val viewModel : TicketViewModel by viewModels()
    /**
     * Shared by the AstraPay web checkout and the ticket preview launches. Results that are not
     * RESULT_OK, or whose action is neither of the two below, are ignored.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            when(it.data?.action) {
                "astraPayAccount" -> {
                    viewModel.astraPayProfile()
                }
                "moveMyTicket" -> {
                    // Passes the same action on to whoever opened this screen, so that caller can
                    // switch to its own ticket list.
                    val dataIntent = Intent()
                    dataIntent.action = "moveMyTicket"
                    setResult(RESULT_OK, dataIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Last ticket received. It stays set after a failed reload, so the Error branch can keep the
     * old content on screen. startTicketPreview sends it as a parcelable.
     */
    private var ticket : TicketList? = null
    private var ticketTermsDialog : android.app.AlertDialog? = null
    private val ticketTermsAdapter = TicketTermsAdapter()
    /**
     * List handed to the terms dialog. It is filled only while empty, so reloads on later resumes
     * do not add the terms twice.
     */
    private val ticketTerms = arrayListOf<TicketTerms>()

    override fun initViews(savedInstanceState : Bundle?) {
        super.initViews(savedInstanceState)
        this.let {
            binding.scrollView.overScrollNever()
            // The divider line is visible whenever the content is scrolled away from the top and
            // hidden again once scrollY returns to 0.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _ , _ , scrollY , _ , oldScrollY ->
                if (scrollY > oldScrollY) {
                    binding.viewLine.visibility = View.VISIBLE
                }

                if (scrollY < oldScrollY) {
                    binding.viewLine.visibility = View.VISIBLE
                }

                if (scrollY == 0) {
                    binding.viewLine.visibility = View.GONE
                }
            })

            // Height follows screen width at a 1.875 ratio after subtracting the margin dimension.
            // For example, width 1080 px with a 120 px dimension gives (1080 − 120) / 1.875 = 512
            // px.
            val cityHeight =
                ((it.widthPixels() - resources.getDimensionPixelSize(R.dimen.x48dp)) / 1.875).roundToInt()
            binding.viewCity.layoutParams.height = cityHeight
            // The shimmer placeholder gets the same height so the layout does not jump when real
            // content replaces it.
            binding.contentShimmer.viewCity.layoutParams.height = cityHeight
            binding.ticketInfoItems.adapter = ticketTermsAdapter
        }
    }



    override fun initListener() {
        binding.imageNav.setOnClickListener {
            finish()
        }

        binding.retryButton.setOnClickListener {
            loadTicket()
        }

        // The dialog is opened in onAnimationEnd, so the bounce always finishes before the terms
        // appear.
        binding.button.setOnClickListener {
            val buttonBounce = R.anim.button_bounce
            val animation = AnimationUtils.loadAnimation(this, buttonBounce)

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    try {
                        // Built lazily on the first tap with the current ticketTerms list and
                        // reused on later taps.
                        if (ticketTermsDialog == null) {
                            this@TicketActivity.ticketTermsDialog = ticketTermsDialog(
                                layoutInflater, ticketTerms
                            ) {
                                // Runs when the terms are confirmed. Without the phone-state
                                // permission, the request goes through requestPermission, which
                                // leads to the same profile call once the permission is granted.
                                if (
                                    ContextCompat.checkSelfPermission(
                                        this@TicketActivity, Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    viewModel.astraPayProfile()
                                } else {
                                    requestPermission()
                                }
                            }
                        }

                        ticketTermsDialog?.let {
                            // Keeps repeated taps from calling show on a dialog that is already
                            // visible.
                            if (!it.isShowing) {
                                ticketTermsDialog?.show()
                            }
                        }
                    } catch (e : Exception) {
                        Timber.e(e)
                    }
                }
            })
            it.startAnimation(animation)
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(this, viewModel.ticketList) {
            when(it) {
                is Resource.Loading -> {
                    binding.retryButton.visibility = View.GONE
                }
                is Resource.Success -> {
                    binding.shimmer.stopShimmer()
                    binding.shimmer.visibility = View.GONE
                    binding.shimmerButton.stopShimmer()
                    binding.shimmerButton.visibility = View.GONE

                    // A successful response with no ticket shows the empty image, and the content
                    // stays hidden.
                    ticket = it.data?.ticket
                    try {
                        if (ticket == null) {
                            binding.imageEmpty.visibility = View.VISIBLE
                        } else {
                            binding.scrollView.visibility = View.VISIBLE
                            binding.button.visibility = View.VISIBLE

                            // With a promo, name "A" and promoDesc "B" give "A • B"; otherwise
                            // only the name is shown.
                            binding.name.text = if (!ticket?.promoDesc.isNullOrEmpty()) {
                                "${ticket?.name} • ${ticket?.promoDesc}"
                            } else {
                                ticket?.name
                            }
                            binding.name.isSelected = true

                            binding.price.text = ticket?.totalPayment.numberFormat(true)

                            if (ticketTerms.isEmpty() && !it.data?.terms.isNullOrEmpty()) {
                                // The safe cast falls back to an empty list if terms is not an
                                // ArrayList.
                                ticketTerms.addAll(it.data?.terms as? ArrayList<TicketTerms> ?: arrayListOf())
                            }

                            // The info header and its list are hidden together when info is null
                            // or empty.
                            binding.ticketInfo.visibility =
                                if (it.data?.info.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.ticketInfoItems.visibility =
                                if (it.data?.info.isNullOrEmpty()) View.GONE else View.VISIBLE
                            // The info items go to the adapter on every successful load, with the
                            // same ArrayList fallback as the terms.
                            ticketTermsAdapter.addAll(it.data?.info as? ArrayList<TicketTerms> ?: arrayListOf())
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                is Resource.Error -> {
                    // loadTicket hid the content before the request. Here it comes back only if an
                    // earlier load produced a ticket, and retry is offered only when nothing has
                    // loaded yet.
                    binding.shimmer.stopShimmer()
                    binding.shimmer.visibility = View.GONE
                    binding.shimmerButton.stopShimmer()
                    binding.shimmerButton.visibility = View.GONE

                    binding.scrollView.visibility = if (ticket == null) View.GONE else View.VISIBLE
                    binding.button.visibility = if (ticket == null) View.GONE else View.VISIBLE

                    binding.retryButton.visibility = if (ticket == null) View.VISIBLE else View.GONE
                    snackBarNegative(rootView(), it.message)
                }
            }
        }

        FlowObserver(this, viewModel.astraPayProfile) {
            when (it) {
                is Resource.Loading -> {
                    loading.show()
                }
                is Resource.Success -> {
                    loading.dismiss()

                    // Status 1 goes to the preview with the returned balance. Status 2 opens the
                    // AstraPay dialog with "status" false. Any other status only dismisses the
                    // loading dialog.
                    when (it.data.status) {
                        1 ->  {
                            with(it.data.data?.balance) {
                                startTicketPreview(this)
                            }
                        }
                        2 -> {
                            AstraPayDialog.astraPayDialog(supportFragmentManager,
                                this@TicketActivity, bundleOf("status" to false))
                        }
                    }
                }
                is Resource.Error -> {
                    loading.dismiss()
                    snackBarNegative(rootView(), it.message)
                }
            }
        }

        FlowObserver(this, viewModel.popUpBanner) {
            when (it) {
                is Resource.Success -> {
                    // The banner is shown only while isPopUp is true.
                    if (viewModel.isPopUp.value == true) {
                        // The observer's it is reused here for the banner data itself, so only a
                        // non-null payload is passed to popUpBannerDialog.
                        it.data?.let {
                            popUpBannerDialog(it)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reloading on every resume refreshes the ticket after returning from the preview or the
     * checkout.
     */
    override fun onResume() {
        super.onResume()
        loadTicket()

        // The banner is fetched again on each resume until one request has succeeded.
        if (viewModel.popUpBanner.value !is Resource.Success) {
            viewModel.popUpBanner()
        }
    }

    /**
     * Returns the screen to its loading look: empty image and content hidden, shimmers running.
     * clearAnimation stops any bounce still playing on the button. The request is then started.
     */
    private fun loadTicket() {
        try {
            binding.imageEmpty.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            binding.shimmer.startShimmer()
            binding.shimmer.visibility = View.VISIBLE
            binding.button.clearAnimation()
            binding.button.visibility = View.GONE
            binding.shimmerButton.startShimmer()
            binding.shimmerButton.visibility = View.VISIBLE
            viewModel.ticketList()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Success with a balance opens the preview, and success without one asks for the profile
     * again. Failure with a URL opens the web checkout; failure with an empty URL does nothing.
     */
    override fun onAstraPayResult(status: Boolean, balance: String?, url: String) {
        if (status) {
            if (balance.isNullOrEmpty()) {
                viewModel.astraPayProfile()
                return
            }
            startTicketPreview(balance)
        } else {
            if (url.isNotEmpty()) {
                val bundle = bundleOf(
                    "webViewUrl" to url
                )

                // Started through launcher, so an "astraPayAccount" result from the checkout
                // triggers a new profile request. If launching throws, the error is logged and
                // safetyNavigateBundle gets the same bundle.
                try {
                    val intent = Intent(this, AstraPayWcoActivity::class.java)
                    intent.putExtra("intentData", bundle)
                    launcher.launch(intent)
                } catch (e : Exception) {
                    Timber.e(e)
                    e.message.toString()
                    safetyNavigateBundle(AstraPayWcoActivity(), bundle)
                }
            }
        }
    }

    /**
     * Both the ticket and the balance go under "intentData". The preview's "moveMyTicket" result
     * then closes this screen through the launcher callback.
     */
    private fun startTicketPreview(balance : String?) {
        val bundle = Bundle().apply {
            putParcelable("responseData", ticket)
            putString("balance", balance)
        }

        try {
            val intent = Intent(this, TicketPreviewActivity::class.java)
            intent.putExtra("intentData", bundle)
            launcher.launch(intent)
        } catch (e : Exception) {
            Timber.e(e)
            e.message.toString()
            safetyNavigateBundle(TicketPreviewActivity(), bundle)
        }
    }

    /**
     * Runs on the main dispatcher. A null result from permissionReadPhone ends the coroutine with
     * no further action.
     */
    private fun requestPermission() = lifecycleScope.launch(Dispatchers.Main) {
        val permissionResult = permissionReadPhone(this@TicketActivity) ?: return@launch
        handleResultPermissions(permissionResult)
    }

    /**
     * A grant continues to the profile request. Denial and permanent denial both show the same
     * settings dialog, and ShowRational asks for the permission again.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                viewModel.astraPayProfile()
            }
            is PermissionResult.PermissionDenied -> {
                val message = resources.getString(R.string.permission_payment)
                settingDialog(message)
            }
            is PermissionResult.ShowRational -> {
                requestPermission()
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                val message = resources.getString(R.string.permission_payment)
                settingDialog(message)
            }
        }
    }
}
