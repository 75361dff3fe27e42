/*
 * Hands out the activity's default view-model factory, reading it from the activity on each call
 * instead of holding it.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
