/*
 * Resolves creation extras in this order: the producer's result if it is non-null, then the
 * owner's default extras, then CreationExtras.Empty when the owner has no default factory.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    /**
     * Because ownerDelegate is a Lazy, the owner is resolved on the first read only and is then
     * reused.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
