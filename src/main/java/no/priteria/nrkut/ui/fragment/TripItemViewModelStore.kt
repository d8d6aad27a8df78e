/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call triggers the owner
 * lookup and later calls reuse that owner.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.ViewModelStore

class TripItemViewModelStore(
    private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
