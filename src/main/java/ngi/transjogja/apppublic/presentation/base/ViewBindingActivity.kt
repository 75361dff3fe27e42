/*
 * Inflates a view binding with the function passed to the constructor, makes its root the content
 * view, and then calls three overridable hooks in order: initViews, initListener,
 * subscribeToObservables. If anything in that sequence throws, the error is logged and the
 * activity finishes. The binding lives from onCreate until onDestroy.
 */
package ngi.transjogja.apppublic.presentation.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import timber.log.Timber

abstract class ViewBindingActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {
    private var _binding: VB? = null
    /**
     * Throws IllegalArgumentException while the binding is null, so code that may run outside the
     * onCreate to onDestroy window should use rootView instead.
     */
    val binding: VB
        get() = _binding
            ?: throw IllegalArgumentException("ViewBinding is not initialized or has been released.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A failure to request portrait orientation is only logged, so layout setup still goes
            // ahead.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } catch (e: Exception) {
            Timber.e(e)
        }
        try {
            _binding = bindingInflater.invoke(layoutInflater)
            setContentView(requireNotNull(_binding).root)
            initViews(savedInstanceState)
            initListener()
            subscribeToObservables()
        } catch (t: Throwable) {
            Timber.e(t)
            t.message.toString()
            finish()
        }
    }

    @Throws(Settings.SettingNotFoundException::class)
    protected open fun initViews(savedInstanceState: Bundle?) = Unit
    protected open fun initListener() = Unit
    protected open fun subscribeToObservables() = Unit

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This runs after super has written state, so the bundle is emptied and the hooks cannot
        // rely on values in savedInstanceState.
        outState.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /** Returns the root view of the ViewBinding or null if not initialized */
    fun rootView(): View? = _binding?.root
}
