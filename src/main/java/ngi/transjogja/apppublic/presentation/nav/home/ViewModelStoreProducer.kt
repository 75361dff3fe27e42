/*
 * Returns the lazily resolved owner's ViewModelStore. The first call forces the lazy delegate, so
 * the owner must be obtainable by then.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
