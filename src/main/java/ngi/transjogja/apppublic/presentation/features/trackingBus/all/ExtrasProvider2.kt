/*
 * Lazily yields CreationExtras for view model creation, preferring the caller's producer.
 */
package ngi.transjogja.apppublic.presentation.features.trackingBus.all

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * When extrasProducer is null, the activity's defaultViewModelCreationExtras is returned
     * instead.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
