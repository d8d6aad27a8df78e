/*
 * Sets the delivered flag first, so a RoutesWithIdsFilter sharing this ref rejects any later list,
 * then passes the routes to routesToFeatures.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.data.database.entity.RouteEntity

class RoutesWithIdsCollector(private val isDelivered: Ref.BooleanRef, private val viewModel: MapFragmentViewModel) :
	suspend (List<RouteEntity>) -> Unit {
	override suspend fun invoke(value: List<RouteEntity>) {
		isDelivered.element = true
		viewModel.routesToFeatures(value)
	}
}
