/*
 * Shows a transparent-styled bottom sheet offering gallery and camera choices. Both buttons follow
 * the same flow: a tap plays the bounce animation on the tapped view, and only when it finishes is
 * the sheet dismissed and onGallery or onCamera invoked. The callbacks take no arguments, so the
 * caller decides what each choice launches. Errors while building the sheet or while running a
 * choice are logged with Timber and swallowed.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogImagePickerBinding
import timber.log.Timber

/**
 * Both callbacks are required, unlike the confirm dialog's no-op defaults.
 */
fun Activity.imagePickerDialog(
    onCamera: () -> Unit,
    onGallery: () -> Unit,
): Any = try {
        val binding =
            DialogImagePickerBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparentStyle)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        with(binding) {
            gallery.setOnClickListener {
                val bounceAnim = AnimationUtils.loadAnimation(this@imagePickerDialog, R.anim.button_bounce)
                bounceAnim.setAnimationListener(object : Animation.AnimationListener {
                    // Running the action in onAnimationEnd rather than in the click itself delays
                    // it until the bounce finishes, so the user sees the feedback before the sheet
                    // closes.
                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            dialog.dismiss()
                            onGallery()
                        } catch (ignored: Exception) {
                            Timber.e(ignored)
                        }
                    }
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(bounceAnim)
            }
            camera.setOnClickListener {
                val bounceAnim = AnimationUtils.loadAnimation(this@imagePickerDialog, R.anim.button_bounce)
                bounceAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            dialog.dismiss()
                            onCamera()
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
