/*
 * Forwards each call to the wrapped producer; nothing is cached, so every invocation resolves the
 * owner again.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class MapFragmentOwnerProducer2(private val ownerProducer: Function0<ViewModelStoreOwner>) :
	Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner {
		return this.ownerProducer.invoke()
	}
}
