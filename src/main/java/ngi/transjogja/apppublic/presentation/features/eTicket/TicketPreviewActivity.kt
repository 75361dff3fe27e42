/*
 * Shows a preview of one e-ticket purchase, built from a TicketList passed in the launch bundle,
 * and starts an AstraPay payment for it. initViews reads the bundle and fills the price, promo and
 * balance views, and closes the screen early if no ticket arrived. initListener wires the pay
 * button, whose bounce animation must finish before the view model's payment call runs.
 * subscribeToObservables drives the loading dialog and, on a success that carries a redirect URL,
 * opens AstraPayWcoActivity through the result launcher. When that activity returns RESULT_OK with
 * action "moveMyTicket", the same action is passed back to this screen's caller and this screen
 * closes.
 */
package ngi.transjogja.apppublic.presentation.features.eTicket

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Named

import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.preference.UserStore
import ngi.transjogja.apppublic.data.remote.dto.TicketList
import ngi.transjogja.apppublic.data.remote.request.AstraPayRequest
import ngi.transjogja.apppublic.databinding.ActivityTicketPreviewBinding
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.extension.isAtLeastSdkVersion
import ngi.transjogja.apppublic.extension.numberFormat
import ngi.transjogja.apppublic.extension.overScrollNever
import ngi.transjogja.apppublic.extension.safetyNavigateBundle
import ngi.transjogja.apppublic.presentation.base.BaseActivity
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.payment.astraPay.AstraPayWcoActivity
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver

import timber.log.Timber

@AndroidEntryPoint
class TicketPreviewActivity :
    Hilt_TicketPreviewActivity<ActivityTicketPreviewBinding>(ActivityTicketPreviewBinding::inflate) {
    @Inject
    lateinit var userStore: UserStore

    @Named("dialogLoading")
    @Inject
    lateinit var loading: AlertDialog

    private val viewModel: TicketViewModel by viewModels()

    private lateinit var data: TicketList
    private var astraPayBalance: String? = null

    /**
     * Registered as a property so registration happens before the activity starts, as the activity
     * result API requires. Only a RESULT_OK reply whose action is "moveMyTicket" is forwarded; any
     * other reply leaves this screen open.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val dataResult = result.data
            if (dataResult != null && dataResult.action == "moveMyTicket") {
                val resultIntent = Intent().apply {
                    action = "moveMyTicket"
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    @Throws(Settings.SettingNotFoundException::class)
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // On API 33 and above the typed getParcelable is used. Below that, the untyped call is
        // cast with as?, so a value of another type gives null instead of throwing.
        getBundle()?.let { bundle ->
            val ticket = if (isAtLeastSdkVersion(33)) {
                bundle.getParcelable("responseData", TicketList::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("responseData") as? TicketList
            }
            ticket?.let { data = it }

            bundle.getString("balance")?.let { balance ->
                astraPayBalance = balance
            }
        }

        // data is lateinit and is assigned only when the bundle holds a TicketList under
        // "responseData". Without this check, the binding code below would throw an
        // UninitializedPropertyAccessException.
        if (!::data.isInitialized) {
            finish()
            return
        }

        binding.scrollView.overScrollNever()
        // The divider line shows whenever the view scrolls in either direction and hides only at
        // the top. For example, a scroll from y=40 to y=0 first sets it visible in the second
        // branch, and then the y == 0 branch hides it.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, oldY ->
            if (y > oldY) {
                binding.viewLine.visibility = View.VISIBLE
            }
            if (y < oldY) {
                binding.viewLine.visibility = View.VISIBLE
            }
            if (y == 0) {
                binding.viewLine.visibility = View.GONE
            }
        })

        binding.ticketName.text = data.name
        binding.ticketIdr.text = data.normalPrice.numberFormat(true)
        binding.price.text = data.normalPrice.numberFormat(true)
        binding.totalPayment.text = data.totalPayment.numberFormat(true)

        // The promo flags are ints where 1 means on. If both flags are 1, discount wins for the
        // label, the sign and the colour.
        val isDiscount = data.isDiscount == 1
        val isCashback = data.isCashback == 1
        if (isDiscount || isCashback) {
            binding.promoDesc.setText(if (isDiscount) R.string.diskon else R.string.cashback)
            // With a percentage promo the raw value is shown with a percent sign, so promoValue
            // "10" becomes "- 10%" for a discount and "10%" for a cashback. Otherwise the value is
            // parsed as a whole number and formatted as money.
            binding.promo.text = if (data.isPercent == 1) {
                if (isDiscount) "- ${data.promoValue}%" else "${data.promoValue}%"
            } else {
                try {
                    // A null promoValue formats as 0. A value that is not a whole number, such as
                    // "10.5", makes toInt throw, and the catch block then shows the raw promoValue
                    // instead.
                    val num = (data.promoValue?.toInt() ?: 0).toString().numberFormat(true)
                    if (isDiscount) "- $num" else num
                } catch (e: Exception) {
                    Timber.e(e)
                    e.message.toString()
                    data.promoValue
                }
            }
            binding.promo.setTextColor(
                if (isDiscount) {
                    getColor(R.color.colorWarning)
                } else {
                    getColor(R.color.textColorSecondary)
                }
            )
            binding.contentDiscount.visibility = View.VISIBLE
            binding.promoNote.visibility = View.VISIBLE
            binding.promoNote.text = data.promoDesc
        } else {
            binding.contentDiscount.visibility = View.GONE
            binding.promoNote.visibility = View.GONE
        }

        // astraPayBalance stays null when the bundle has no "balance" entry, and the null is
        // passed to numberFormat as it is.
        binding.balance.text = astraPayBalance.numberFormat(true)
    }

    override fun initListener() {
        binding.imageNav.setOnClickListener {
            finish()
        }
        // The payment request is sent from onAnimationEnd, so it fires only after the bounce
        // animation finishes, and it uses the ticket's name and paymentType.
        binding.button.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    viewModel.astraPayPayment(
                        AstraPayRequest(
                            ticket = data.name,
                            payment = data.paymentType
                        )
                    )
                }
            })

            it.startAnimation(animation)
        }
    }

    override fun subscribeToObservables() {
        // The name and email fields refresh each time the stored user flow emits.
        FlowObserver(this, userStore.getUser) {
            binding.username.text = it.name
            binding.email.text = it.email
        }

        // Loading shows the shared dialog, and both Success and Error dismiss it.
        FlowObserver(this, viewModel.astraPayPayment) {
            when (it) {
                is Resource.Success -> {
                    loading.dismiss()
                    // A success without a redirect URL, null or empty, is treated as a failure and
                    // shows the default error message.
                    if (it.data.redirectUrl.isNullOrEmpty().not()) {
                        // AstraPayWcoActivity receives this bundle under the "intentData" extra,
                        // with the order id (possibly null) stored under "responseData".
                        val bundle = Bundle().apply {
                            putString("webViewUrl", it.data.redirectUrl)
                            putString("responseData", it.data.data?.orderId)
                            putBoolean("status", true)
                        }

                        // If launching through the launcher throws, navigation falls back to
                        // safetyNavigateBundle with the same bundle instead of using the launcher.
                        try {
                            launcher.launch(
                                Intent(this, AstraPayWcoActivity::class.java)
                                    .apply {
                                        putExtra("intentData", bundle)
                                    }
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                            e.message.toString()
                            safetyNavigateBundle(AstraPayWcoActivity(), bundle)
                        }
                    } else {
                        snackBarNegative(
                            view = rootView(),
                            message = resources.getString(R.string.my_default_error_message)
                        )
                    }
                }

                is Resource.Loading -> {
                    loading.show()
                }

                is Resource.Error -> {
                    loading.dismiss()
                    // The snackbar shows the message carried by the error resource.
                    snackBarNegative(view = rootView(), message = it.message)
                }
            }
        }
    }
}
