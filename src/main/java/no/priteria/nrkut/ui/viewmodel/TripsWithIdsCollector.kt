/*
 * Sets the delivered flag, so a TripsWithIdsFilter sharing this ref rejects later lists, then
 * passes the trips to tripsToFeatures.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.domain.models.UTTrip

class TripsWithIdsCollector(private val isDelivered: Ref.BooleanRef, private val viewModel: MapFragmentViewModel) :
	suspend (List<UTTrip>) -> Unit {
	override suspend fun invoke(value: List<UTTrip>) {
		isDelivered.element = true
		viewModel.tripsToFeatures(value)
	}
}
