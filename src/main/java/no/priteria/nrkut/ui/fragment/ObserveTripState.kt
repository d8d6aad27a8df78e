/*
 * Suspends while it collects the view model's trip state, passing each emitted value to the
 * fragment's updateView.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TripItemFragment.observeTripState() {
    val tripSate = tripViewModel.tripSate
    tripSate.collectLatest {
        updateView(it)
    }
}
