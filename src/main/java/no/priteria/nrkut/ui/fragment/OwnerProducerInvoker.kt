/*
 * Adapts a lambda that produces an owner to Function0, calling it again on each invoke with no
 * caching.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducerInvoker(private val ownerProducer: () -> ViewModelStoreOwner): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
