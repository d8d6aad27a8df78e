package no.priteria.nrkut.ui.viewmodel

import no.priteria.nrkut.domain.models.UTList

/**
 * Triggers on a new visible list and refreshes the checkins from the list of all checkins
 * fetched.
 */
private fun CheckinsRefresher(viewModel: MapFragmentViewModel): suspend (UTList?) -> Unit = {
    viewModel.setCheckins(viewModel.globalCheckins)
}
