/*
 * Hands a trip line, or its absence, to the trip map helper, which draws it on the fragment's map.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.CoroutineScope
import no.priteria.nrkut.ui.viewmodel.TripLine

internal class TripLineHandler(
    private val scope: CoroutineScope,
    private val fragment: MapFragment
) {
    suspend operator fun invoke(value: TripLine?) {
        val style = fragment.globalMapboxMap
        // For a null value the helper gets an empty path string, null grading and false for both
        // directions.
        fragment.tripMapHelper.showTripLine(
            style,
            if (value != null) value.path.toString() else "",
            fragment.requireActivity(),
            value ?.grading,
            if (value != null) value.isBothDirections else false
        )
    }
}
