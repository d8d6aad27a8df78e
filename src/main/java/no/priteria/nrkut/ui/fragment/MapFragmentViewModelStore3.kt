/*
 * Supplies the owner's ViewModelStore, resolving the lazily held owner on first call so stored
 * view models share its lifetime.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MapFragmentViewModelStore3(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
	Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
