/*
 * Forwards each call to the given producer without caching, so every call asks it again.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class TripItemStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
