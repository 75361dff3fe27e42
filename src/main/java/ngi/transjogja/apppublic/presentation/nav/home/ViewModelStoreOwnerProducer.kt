/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; a null or non-owner result makes
 * the cast throw.
 */
package ngi.transjogja.apppublic.presentation.nav.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
