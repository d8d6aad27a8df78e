/*
 * Removes every observer on the route LiveData tied to the fragment's view lifecycle owner, not
 * only this one.
 */
package no.priteria.nrkut.ui.fragment

import androidx.lifecycle.LiveData
import no.priteria.nrkut.data.database.entity.RouteEntity

/**
 * Stops observing the route once a value arrives.
 */
class MapFragmentRouteObserver(
	private val routeLiveData: LiveData<RouteEntity>,
	private val fragment: MapFragment
) :
	Function1<RouteEntity?, Unit> {
	/**
	 * A null route also triggers removal.
	 */
	override fun invoke(it: RouteEntity?) {
		routeLiveData.removeObservers(fragment.viewLifecycleOwner)
	}
}
