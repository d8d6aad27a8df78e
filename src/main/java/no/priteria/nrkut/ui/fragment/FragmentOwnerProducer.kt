/*
 * Exposes an owner-producing lambda as a named function type, and each call invokes that lambda
 * again.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
