/*
 * Hands out the activity's ViewModelStore on each call, so created view models live in that store.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
