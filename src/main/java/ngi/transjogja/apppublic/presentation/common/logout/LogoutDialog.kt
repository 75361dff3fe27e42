/*
 * Asks the user to confirm logout in a fragment dialog with cancel and ok buttons, each of which
 * bounces before it acts. Cancel just dismisses; ok asks LogoutViewModel to log out, and the
 * dialog watches that view model's logout flow. A Success result closes the dialog, and an Error
 * result shows a negative snackbar with its message. The companion function opens the dialog and
 * replaces any dialog already shown under the same tag.
 */
package ngi.transjogja.apppublic.presentation.common.logout

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogLogoutBinding
import ngi.transjogja.apppublic.presentation.base.BaseDialog
import ngi.transjogja.apppublic.presentation.common.snackBarNegative
import ngi.transjogja.apppublic.util.Resource
import ngi.transjogja.apppublic.util.observer.FlowObserver
import timber.log.Timber

@AndroidEntryPoint
class LogoutDialog :
    Hilt_LogoutDialog<DialogLogoutBinding>(DialogLogoutBinding::inflate) {
    private val viewModel: LogoutViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a transparent bottom-sheet style in place of the default dialog frame.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparentStyle)
    }

    override fun initListener() {
        binding.cancel.setOnClickListener { buttonView ->
            val animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.button_bounce
            )
            animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    dismiss()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            buttonView.startAnimation(animation)
        }

        binding.ok.setOnClickListener { buttonView ->
            val animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.button_bounce
            )
            animation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // The dialog stays open here and closes only when the logout flow later emits
                    // Success.
                    viewModel.logout()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            buttonView.startAnimation(animation)
        }
    }

    override fun subscribeToObservables() {
        // Any Resource type other than Success or Error is ignored.
        FlowObserver(this, viewModel.logout) { resource: Resource<Boolean> ->
            if (resource is Resource.Success) {
                dismiss()
            }
            if (resource is Resource.Error) {
                // context is null once the fragment is detached, and then no snackbar is shown.
                context?.snackBarNegative(
                    decorView(),
                    resource.message,
                    position = 1, padding = resources.getDimensionPixelSize(
                        R.dimen.x42dp
                    )
                )
            }
        }
    }

    companion object {
        fun logoutDialog(fm: FragmentManager) {
            try {
                LogoutDialog().apply {
                    val transaction = fm.beginTransaction()
                    val prev = fm.findFragmentByTag("LogoutDialog")
                    // The earlier dialog is removed in the same transaction that show() commits,
                    // so only one dialog stays under that tag.
                    if (prev != null) transaction.remove(prev)
                    show(transaction, "LogoutDialog")
                }
            } catch (e: Exception) {
                // Exceptions are logged, for example a commit after the state has been saved, so
                // the app does not crash.
                Timber.e(e)
            }
        }
    }
}
