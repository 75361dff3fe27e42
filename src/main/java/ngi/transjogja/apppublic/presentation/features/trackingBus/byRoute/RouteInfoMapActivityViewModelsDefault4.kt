/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, read each
 * time invoke runs rather than when the object is built.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class RouteInfoMapActivityViewModelsDefault4(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
