/*
 * Shows a rounded bottom sheet whose only interaction is the imageNav view, which closes it.
 * Nothing is reported back to the caller, and any exception while building or showing the sheet is
 * logged through Timber.
 */
package ngi.transjogja.apppublic.presentation.common.dialog

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ngi.transjogja.apppublic.R
import ngi.transjogja.apppublic.databinding.DialogNotSupportedBinding
import timber.log.Timber

fun Activity.notSupportedDialog(): Any = try {
        val binding = DialogNotSupportedBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogRoundedStyle)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        with(binding) {
            // There is no bounce animation here, so a tap closes the sheet at once.
            imageNav.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    } catch (ignored: Exception) {
        Timber.e(ignored)
    }
