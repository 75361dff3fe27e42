/*
 * Supplies CreationExtras for ViewModel creation: the producer's result when a producer exists and
 * returns non-null, otherwise the activity's default creation extras.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.byRoute

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class RouteInfoMapActivityViewModelsDefault3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
