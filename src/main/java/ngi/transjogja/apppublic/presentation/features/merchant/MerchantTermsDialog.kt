/*
 * Builds and shows a dialog with a FeatureHome's statement title and description. The close icon
 * only dismisses it, while the button first plays a bounce animation and, once that ends,
 * dismisses the dialog and passes the same data to the caller's action. Any exception during setup
 * is logged and swallowed, so callers get Unit back whether or not the dialog appeared.
 */
package ngi.transjogja.apppublic.presentation.features.merchant

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.data.remote.dto.FeatureHome
import ngi.transjogja.apppublic.databinding.DialogMerchantTermsBinding
import ngi.transjogja.apppublic.extension.overScrollNever
import timber.log.Timber

fun Context.merchantTermsDialog(
    layoutInflater: LayoutInflater,
    data: FeatureHome,
    action: (FeatureHome) -> Unit
): Any {
    try {
        val binding = DialogMerchantTermsBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this).setView(binding.root).create()
        // The window's background is made transparent so that only the inflated layout's own
        // drawing shows around the content.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.scrollView.overScrollNever()

        binding.title.text = data.statementTitle
        binding.desc.text = data.statementDesc

        binding.imageNav.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.button.setOnClickListener {
            // A new animation instance is loaded on every tap, so each press runs its own
            // listener.
            val buttonBounce = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
            buttonBounce.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    try {
                        // The dialog is dismissed before the action runs, and a failure in the
                        // action is logged here instead of escaping the animation callback.
                        alertDialog.dismiss()
                        action(data)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            it.startAnimation(buttonBounce)
        }
        alertDialog.show()
        // Unit is returned on both paths even though the declared return type is Any.
        return Unit
    } catch (e: Exception) {
        Timber.e(e)
        return Unit
    }
}
