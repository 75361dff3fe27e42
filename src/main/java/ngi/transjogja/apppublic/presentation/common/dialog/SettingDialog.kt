/*
 * Builds and shows an expanded bottom sheet with a message, a close icon and a button; tapping the
 * button plays a bounce animation, and when it ends the sheet is dismissed and goToSettings is
 * called with the given action. Any exception while building or showing the sheet is logged, not
 * thrown.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import android.provider.Settings
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogSettingBinding
import ngi.transjogja.apppublic.extension.goToSettings
import timber.log.Timber

/**
 * The declared Any is Unit on both branches, since show() and Timber.e give no useful value;
 * action defaults to the app-details settings screen.
 */
fun Activity.settingDialog(
    message: String,
    action: String = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
): Any = try {
    val view = DialogSettingBinding.inflate(layoutInflater)
    val bottomSheetDialog =
        BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
    bottomSheetDialog.setContentView(view.root)
    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    view.textView.text = message

    view.imageNav.setOnClickListener {
        bottomSheetDialog.dismiss()
    }
    view.button.setOnClickListener { buttonView ->
        val animation = AnimationUtils.loadAnimation(
            this@settingDialog,
            R.anim.button_bounce
        )
        animation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Dismissing and navigating wait for the bounce to finish, so each tap plays the full
            // animation first.
            override fun onAnimationEnd(animation: Animation) {
                bottomSheetDialog.dismiss()
                goToSettings(action)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        buttonView.startAnimation(animation)
    }
    bottomSheetDialog.show()
} catch (e: Exception) {
    Timber.e(e)
}
