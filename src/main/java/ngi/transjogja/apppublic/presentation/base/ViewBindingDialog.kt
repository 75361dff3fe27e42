/*
 * Inflates a view binding in onCreateDialog, makes it the dialog's content, clears the window
 * background, and then runs initViews, initListener and subscribeToObservables in that order. If
 * setup fails, the error is logged and the fragment dismisses itself, but the dialog is still
 * returned. Here the binding is visible only to subclasses and is valid until onDestroyView.
 */
package ngi.transjogja.apppublic.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import timber.log.Timber

abstract class ViewBindingDialog<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : DialogFragment() {
    private var _binding: VB? = null
    
    protected val binding: VB
        get() = _binding
            ?: throw IllegalArgumentException("ViewBinding is not initialized or has been released.")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            _binding = bindingInflater.invoke(layoutInflater)
            dialog.setContentView(requireNotNull(_binding).root)
            // A transparent window background means only the layout's own background is drawn
            // around the content.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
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
        // Drops what super saved, so savedInstanceState carries no saved values.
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
