/*
 * Builds the view binding inside onCreateDialog, puts its root into the dialog and runs the
 * initViews, initListener and subscribeToObservables hooks there, before the sheet is shown. A
 * show listener then forces the sheet to fully expanded. If setup fails, the error is logged and
 * the fragment dismisses itself, but the dialog is still returned. The binding is released in
 * onDestroyView.
 */
package ngi.transjogja.apppublic.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBinding
import timber.log.Timber

abstract class ViewBindingBottomSheet<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : BottomSheetDialogFragment() {
    private var _binding: VB? = null

    val binding: VB
        get() = _binding
            ?: throw IllegalArgumentException("ViewBinding is not initialized or has been released.")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            _binding = bindingInflater.invoke(layoutInflater)
            dialog.setContentView(requireNotNull(_binding).root)
            // The root only has the sheet container as its parent once the dialog is shown, so
            // expansion waits for the show event.
            dialog.setOnShowListener {
                try {
                    // If the view was destroyed before the dialog showed, the binding is null and
                    // expansion is skipped.
                    _binding?.let {
                        val bottomSheet = binding.root.parent as View
                        // BottomSheetBehavior.from throws when the parent has no bottom sheet
                        // behaviour; that error is caught and logged below.
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            initViews(savedInstanceState)
            initListener()
            subscribeToObservables()
        } catch (t: Throwable) {
            Timber.e(t)
            t.message.toString()
            dismiss()
        }
        return dialog
    }

    protected open fun initViews(savedInstanceState: Bundle?) = Unit
    protected open fun initListener() = Unit
    protected open fun subscribeToObservables() = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after super has saved into it.
        outState.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Returns the decorView of the dialog's window or null if not available */
    fun decorView(): View? {
        return dialog?.window?.decorView
    }
}
