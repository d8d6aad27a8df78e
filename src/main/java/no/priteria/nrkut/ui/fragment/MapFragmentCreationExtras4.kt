/*
 * Supplies CreationExtras for a lazily created view model, preferring the result of an explicit
 * producer over the owner's default extras.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MapFragmentCreationExtras4(
	private val extrasProducer: Function0<CreationExtras>?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
	Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		var extras: CreationExtras? = null
		val producer: Function0<CreationExtras>? = this.extrasProducer
		if (producer != null) {
			extras = producer.invoke()
		}
		// With no producer, reading the Lazy resolves the owner; an owner without default extras
		// yields CreationExtras.Empty.
		return extras ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
