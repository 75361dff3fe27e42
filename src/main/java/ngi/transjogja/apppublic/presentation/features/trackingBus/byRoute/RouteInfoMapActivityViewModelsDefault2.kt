/*
 * Supplies the activity's ViewModelStore as a no-argument function, read anew on each invoke
 * rather than at construction.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class RouteInfoMapActivityViewModelsDefault2(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
