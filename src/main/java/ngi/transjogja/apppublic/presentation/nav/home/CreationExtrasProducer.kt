/*
 * Supplies CreationExtras for a view-model lookup by trying three sources in a fixed order.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * An explicit producer returning non-null wins. The lazy owner is resolved only if that fails,
     * giving its default extras when it has a default factory. Otherwise CreationExtras.Empty is
     * returned, so the result is never null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
