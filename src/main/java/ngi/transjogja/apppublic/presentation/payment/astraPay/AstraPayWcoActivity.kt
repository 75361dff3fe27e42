package ngi.transjogja.apppublic.presentation.payment.astraPay

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import ngi.transjogja.apppublic.data.remote.api.Config
import ngi.transjogja.apppublic.databinding.ActivityAstrapayWcoBinding
import ngi.transjogja.apppublic.extension.getBundle
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver

/**
 * AstraPay's web checkout (WCO), for a payment or for linking the account. Opened with
 * "webViewUrl"; a payment also carries the order id under "responseData" and "status" true.
 * The page is done when it redirects back to Config.OLD_HOST_SUCCESS. A payment then asks the
 * server whether the order is paid and returns RESULT_OK with "moveMyTicket"; a linking returns
 * RESULT_OK with "astraPayAccount", and the caller reloads the profile to see the result.
 */
@AndroidEntryPoint
class AstraPayWcoActivity :
    Hilt_AstraPayWcoActivity<ActivityAstrapayWcoBinding>(ActivityAstrapayWcoBinding::inflate) {

    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    private val viewModel: AstraPayViewModel by viewModels()

    private var url: String? = null
    private var orderId: String? = null
    private var isPayment = false

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        getBundle()?.let {
            url = it.getString("webViewUrl")
            orderId = it.getString("responseData")
            isPayment = it.getBoolean("status")
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request?.url?.host != Config.OLD_HOST_SUCCESS) return false
                onCheckoutFinished()
                return true
            }
        }
        url?.let { binding.webView.loadUrl(it) }
    }

    private fun onCheckoutFinished() {
        if (isPayment) {
            orderId?.let { viewModel.astraPayPaymentStatus(it) }
        } else {
            finishWithAction("astraPayAccount")
        }
    }

    private fun finishWithAction(action: String) {
        setResult(RESULT_OK, Intent().setAction(action))
        finish()
    }

    override fun subscribeToObservables() {
        FlowObserver(this, viewModel.astraPayPaymentStatus) {
            when (it) {
                is Resource.Loading -> loading.show()
                // Only status 1 (paid) arrives as Success.
                is Resource.Success -> {
                    loading.dismiss()
                    finishWithAction("moveMyTicket")
                }
                is Resource.Error -> {
                    loading.dismiss()
                    snackBarNegative(rootView(), it.message)
                }
            }
        }
    }
}
