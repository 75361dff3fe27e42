/*
 * Inflates the view binding in onCreateView and runs initViews, initListener and
 * subscribeToObservables from onViewCreated, once the view exists. The binding is released in
 * onDestroyView, so it follows the view's lifecycle rather than the fragment's. Between
 * onDestroyView and the next onCreateView, reading binding throws.
 */
package ngi.transjogja.apppublic.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null
    /**
     * valid between onCreateView and onDestroyView
     */
    val binding: VB
        get() = _binding
            ?: throw IllegalArgumentException("ViewBinding is not initialized or has been released.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (_binding != null) {
            initViews(savedInstanceState)
            initListener()
            subscribeToObservables()
        }
    }

    protected open fun initViews(savedInstanceState: Bundle?) = Unit

    protected open fun initListener() = Unit

    protected open fun subscribeToObservables() = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops what super saved, so the hooks get no saved values in savedInstanceState.
        outState.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Returns the root view of the ViewBinding or null if not initialized */
    fun rootView(): View? = _binding?.root
}
