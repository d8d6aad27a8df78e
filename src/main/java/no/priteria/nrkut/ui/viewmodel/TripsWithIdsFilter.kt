package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.domain.models.UTTrip

// True as long as no trips have been delivered yet.
class TripsWithIdsFilter(private val isDelivered: Ref.BooleanRef) : suspend (List<UTTrip>) -> Boolean {
    /**
     * The trip list is never inspected; only the flag decides.
     */
    override suspend fun invoke(value: List<UTTrip>): Boolean = !isDelivered.element
}
