/*
 * Pairs a distance category with an optional metre count, Unknown by default.
 */
package no.priteria.nrkut.ui.compositions.checkin

data class DistanceState(
    val distanceType: DistanceType = DistanceType.Unknown,
    val distanceInMeters: Int? = null,
)
