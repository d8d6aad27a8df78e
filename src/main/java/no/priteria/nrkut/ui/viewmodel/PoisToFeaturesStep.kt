package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.data.database.entity.POIEntity

/**
 * Marks the POIs as delivered and turns them into features.
 */
private fun PoisToFeaturesStep(
    isDelivered: Ref.BooleanRef,
    viewModel: MapFragmentViewModel
): suspend (List<POIEntity>) -> Unit = {
    isDelivered.element = true
    viewModel.poisToFeatures(it)
}
