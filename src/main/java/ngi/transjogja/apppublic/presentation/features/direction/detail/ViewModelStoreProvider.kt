/*
 * Hands out the activity's ViewModelStore on each call, so view models are scoped to that
 * activity.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
