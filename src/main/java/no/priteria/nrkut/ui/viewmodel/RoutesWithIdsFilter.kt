package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.data.database.entity.RouteEntity

// True as long as no routes have been delivered yet.
class RoutesWithIdsFilter(private val isDelivered: Ref.BooleanRef) : suspend (List<RouteEntity>) -> Boolean {
    /**
     * The route list is never inspected; only the flag decides.
     */
    override suspend fun invoke(value: List<RouteEntity>): Boolean = !isDelivered.element
}
