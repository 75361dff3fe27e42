/*
 * Supplies the activity's default ViewModelProvider.Factory, read afresh on each invoke, for
 * building view models.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
