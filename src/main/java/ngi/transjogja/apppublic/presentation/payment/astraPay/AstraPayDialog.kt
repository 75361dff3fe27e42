/*
 * Shows a bottom-sheet-styled dialog that asks the user to connect or disconnect an AstraPay
 * account, picking its texts and its action from a boolean "status" argument. Tapping the button
 * plays a bounce animation, and when it ends the view model's connect or disconnect call runs. Two
 * flow observers handle the results: loading shows the injected loading dialog, success closes
 * this dialog and reports to the listener, and errors show a snackbar. Open it through
 * astraPayDialog, which sets the listener before showing.
 */
package ngi.transjogja.apppublic.presentation.payment.astraPay

import android.app.AlertDialog
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogAstrapayBinding
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.presentation.payment.astraPay.listener.IAstraPayResult
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import timber.log.Timber

@AndroidEntryPoint
class AstraPayDialog :
    Hilt_AstraPayDialog<DialogAstrapayBinding>(DialogAstrapayBinding::inflate) {

    private val viewModel: AstraPayViewModel by viewModels()

    /**
     * One loading dialog, injected under the name "dialogLoading", serves the loading states of
     * both flows.
     */
    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    /**
     * True selects the disconnect texts and action; false, also used when no arguments are set,
     * selects connect.
     */
    private var status = false

    /** Set by astraPayDialog; held by this dialog alone, so it goes with the screen that opened it. */
    private lateinit var listenerResult: IAstraPayResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedStyle)
    }

    override fun initViews(savedInstanceState: Bundle?){
        super.initViews(savedInstanceState)
        // With null arguments, status stays false and the dialog opens in connect mode.
        arguments?.let {
            status = it.getBoolean("status")
        }
        if (status){
            binding.title.setText(R.string.putuskan_astrapay)
            binding.desc.setText(R.string.msg_putuskan_astrapay)
            binding.button.setText(R.string.putuskan)
        } else {
            binding.title.setText(R.string.hubungkan_astrapay)
            binding.desc.setText(R.string.msg_hubungkan_astrapay)
            binding.button.setText(R.string.hubungkan)
        }
    }

    override fun initListener(){
        binding.apply {
            imageNav.setOnClickListener { dismiss() }
            button.setOnClickListener {
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                anim.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation) {

                    }

                    // The view model is called only once the bounce has finished; any exception is
                    // logged, not rethrown.
                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            if (status) viewModel.astraPayDisconnect() else viewModel.astraPayConnect()
                        } catch (e: Exception){
                            Timber.e(e)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(anim)
            }
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(this@AstraPayDialog, viewModel.astraPayConnect) { response ->
                when(response) {
                    is Resource.Loading -> loading.show()
                    is Resource.Success -> {
                        loading.dismiss()
                        try {
                            // Status 1 closes the dialog and passes true with the balance, which
                            // may be null; status 2 depends on the redirect URL; any other value
                            // leaves the dialog open with the loading dialog already dismissed.
                            when (response.data.status) {
                                1 -> {
                                    dismiss()
                                    listenerResult.onAstraPayResult(true, response.data.data?.balance)
                                }
                                2 -> {
                                    // A null or empty URL shows the default error snackbar and
                                    // keeps the dialog open; otherwise the dialog closes and the
                                    // URL is passed with false.
                                    if (response.data.redirectUrl.isNullOrEmpty())
                                        context?.let { context ->
                                            context.snackBarNegative(this@AstraPayDialog.decorView(), resources.getString(R.string.my_default_error_message), padding = resources.getDimensionPixelSize(R.dimen.x42dp))
                                        }
                                    else {
                                        dismiss()
                                        listenerResult.onAstraPayResult(false, url = response.data.redirectUrl.toString())
                                    }
                                }
                            }
                        } catch (e: Exception){
                            Timber.e(e)
                        }
                    }
                    is Resource.Error -> {
                        loading.dismiss()
                        // The snackbar is skipped when the dialog is no longer attached to a
                        // context.
                        context?.let { context -> context.snackBarNegative(this@AstraPayDialog.decorView(), response.message, padding = resources.getDimensionPixelSize(R.dimen.x42dp)) }
                    }
                }
            }

        // A successful disconnect closes the dialog and passes false with no balance or URL.
        FlowObserver(this@AstraPayDialog, viewModel.astraPayDisconnect) { response ->
            when (response) {
                is Resource.Loading -> loading.show()
                is Resource.Success -> {
                    loading.dismiss()
                    // The catch logs anything that dismissing or the listener call throws.
                    try {
                        dismiss()
                        listenerResult.onAstraPayResult(false)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                is Resource.Error -> {
                    loading.dismiss()
                    context?.let { context -> context.snackBarNegative(this@AstraPayDialog.decorView(), response.message, padding = resources.getDimensionPixelSize(R.dimen.x42dp)) }
                }
            }
        }
    }

    companion object {

        /**
         * The bundle becomes the dialog's arguments and is read for a boolean "status".
         */
        fun astraPayDialog(fm: FragmentManager, listener: IAstraPayResult, b: Bundle){
            try {
                val dialog = AstraPayDialog()
                dialog.arguments = b
                val ft = fm.beginTransaction()
                // Any dialog already under the "AstraPayDialog" tag is removed in the same
                // transaction that shows the new one, so only one stays on screen.
                fm.findFragmentByTag("AstraPayDialog")?.let { ft.remove(it) }
                // The listener is set before show, so it is in place before the observers can
                // deliver a result.
                dialog.listenerResult = listener
                dialog.show(ft, "AstraPayDialog")
            } catch (e: Exception){
                Timber.e(e)
            }
        }
    }
}
