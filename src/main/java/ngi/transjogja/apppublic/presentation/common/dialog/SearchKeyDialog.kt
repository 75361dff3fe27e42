/*
 * Shows an expanded bottom sheet with one text field and an action button, and hands the typed
 * text to onSearchKey. The hint, input type and button label default to string resources of the
 * receiving activity but can be overridden. Any exception is logged with Timber rather than
 * thrown.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import android.text.InputType
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogSearchKeyBinding
import timber.log.Timber

fun Activity.searchKeyDialog(
    keyTextHint: String = resources.getString(R.string.masukkan_nama_nomor_kendaraan),
    keyInputType: Int = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
    textAction: String = resources.getString(R.string.cari_bus),
    onSearchKey: (String) -> Unit
): Any = try {

    val binding = DialogSearchKeyBinding.inflate(layoutInflater)

    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogAboveKeyboard)

    dialog.setContentView(binding.root)
    // The sheet opens fully expanded, so the field and button are visible without dragging.
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    binding.button.text = textAction
    binding.keyText.apply {
        hint = keyTextHint
        inputType = keyInputType
        // Focus goes to the field at once, so typing can start without a tap.
        requestFocus()
    }

    // The search is triggered once the button bounce animation has finished
    binding.button.setOnClickListener { view ->
        val animation = AnimationUtils.loadAnimation(this, R.anim.button_bounce)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                try {
                    // The sheet is dismissed before the callback runs, so onSearchKey always runs
                    // after the sheet has closed.
                    dialog.dismiss()

                    // Empty input closes the sheet without calling onSearchKey.
                    if (!binding.keyText.text.isNullOrEmpty()) {
                        onSearchKey(binding.keyText.text.toString())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        view.startAnimation(animation)
    }

    dialog.show()

} catch (e: Exception) {
    Timber.e(e)
}
