/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the given fragment's own default factory.
 */
package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TripItemOwnerFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here rather than in the constructor defers the owner lookup until a
        // factory is needed.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.run {
            defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
