package no.priteria.nrkut.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore so view models are shared with the activity
class TripItemFragmentActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
	/**
	 * requireActivity throws if the fragment is not attached when this is invoked.
	 */
	override operator fun invoke() = fragment.requireActivity().viewModelStore
}
