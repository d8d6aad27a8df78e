package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

import no.priteria.nrkut.ui.models.UserData

// Restarts collection of the unique check-ins each time user data is emitted
internal class CheckinsCollector(private val model: MapFragmentViewModel) :
    FlowCollector<UserData> {
    override suspend fun emit(value: UserData) {
        // Suspends until uniqueCheckins completes; a newer check-in list cancels an unfinished
        // setCheckins call.
        model.checkInService.getUniqueCheckins().collectLatest { checkins ->
            model.setCheckins(checkins)
        }
    }
}
