package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.data.database.entity.CabinEntity

/**
 * Marks the cabins as delivered and turns them into features.
 */
private fun CabinsToFeaturesStep(
    isDelivered: Ref.BooleanRef,
    viewModel: MapFragmentViewModel
): suspend (List<CabinEntity>) -> Unit = {
    isDelivered.element = true
    viewModel.cabinsToFeatures(it)
}
