/*
 * Builds a non-cancelable, expanded bottom sheet whose one button bounces and, when the animation
 * ends, dismisses the sheet and calls goToPlayStore. The sheet is returned without being shown, so
 * the caller decides when to call show().
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogUpdateAppBinding
import ngi.transjogja.apppublic.extension.goToPlayStore
import timber.log.Timber

fun Activity.updateAppDialog(): BottomSheetDialog {
    val view = DialogUpdateAppBinding.inflate(layoutInflater)
    val bottomSheetDialog =
        BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
    // Back presses and taps outside cannot close the sheet, so the button is the only way out.
    bottomSheetDialog.setCancelable(false)
    bottomSheetDialog.setContentView(view.root)
    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    // A fresh animation is loaded on every tap, so each tap gets its own end callback.
    view.button.setOnClickListener { buttonView ->
        val animation = AnimationUtils.loadAnimation(
            this@updateAppDialog,
            R.anim.button_bounce
        )
        animation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Failures while dismissing or in goToPlayStore are logged, so the animation
                // callback never throws.
                try {
                    bottomSheetDialog.dismiss()
                    goToPlayStore()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        buttonView.startAnimation(animation)
    }
    return bottomSheetDialog
}
