/*
 * Sets the shared flag, so CabinDeliveryCheck then returns false, and hands the cabins to the view
 * model for conversion.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref
import no.priteria.nrkut.data.database.entity.CabinEntity

class CabinsWithIdsHandler(
    private val isDelivered: Ref.BooleanRef,
    private val viewModel: MapFragmentViewModel
) {
    operator fun invoke(cabins: List<CabinEntity>) {
        isDelivered.element = true
        viewModel.cabinsToFeatures(cabins)
    }
}
