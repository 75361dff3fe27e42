/*
 * Supplies CreationExtras for a view-model lookup, using the given producer's result when it is
 * non-null and otherwise the activity's defaults.
 */
package ngi.transjogja.apppublic.presentation.features.direction.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
