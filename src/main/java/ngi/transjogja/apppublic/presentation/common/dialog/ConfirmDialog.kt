/*
 * Shows a bottom-sheet confirmation prompt on the calling Activity, filled from a
 * ConfirmDialogData: title, message, which buttons are visible, their labels and whether the sheet
 * can be cancelled. Each button click first plays the bounce animation on the tapped view. Only
 * when that animation ends is the sheet dismissed and the data's tag and viewId handed to the
 * matching callback. Exceptions from building the sheet or from the dismiss-and-callback step are
 * logged through Timber and do not reach the caller.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogConfirmBinding
import timber.log.Timber

/**
 * Both callbacks default to no-ops, so a caller can pass only the data. Wrapping the body in a try
 * expression means a failure such as an inflation error is logged and the function returns instead
 * of crashing.
 */
fun Activity.confirmDialog(
    data: ConfirmDialogData,
    onPositive: (String?, Int?) -> Unit = { _, _, -> },
    onNegative: (String?, Int?) -> Unit = { _, _, -> },
): Any = try {
        val binding =
            DialogConfirmBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
        dialog.setContentView(binding.root)
        // Set before show so the sheet opens at full height rather than its collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setCancelable(data.isCancelable)

        with(binding) {
            title.text = data.title
            message.text = data.message
            buttonPositive.isVisible = data.isButtonPositive
            buttonNegative.isVisible = data.isButtonNegative
            buttonPositive.text = data.buttonPositiveText
            buttonNegative.text = data.buttonNegativeText
            buttonPositive.setOnClickListener {
                val bounceAnim = AnimationUtils.loadAnimation(this@confirmDialog, R.anim.button_bounce)
                bounceAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            // The sheet is dismissed before the callback runs, so if dismiss
                            // throws, onPositive is skipped.
                            dialog.dismiss()
                            onPositive(data.tag, data.viewId)
                        } catch (ignored: Exception) {
                            Timber.e(ignored)
                        }
                    }
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(bounceAnim)
            }
            buttonNegative.setOnClickListener {
                val bounceAnim = AnimationUtils.loadAnimation(this@confirmDialog, R.anim.button_bounce)
                bounceAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            dialog.dismiss()
                            onNegative(data.tag, data.viewId)
                        } catch (ignored: Exception) {
                            Timber.e(ignored)
                        }
                    }
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(bounceAnim)
            }
        }
        dialog.show()
    } catch (ignored: Exception) {
        Timber.e(ignored)
    }
