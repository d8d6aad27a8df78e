/*
 * String constants for trip activity types; Hiking feeds the trip sample.
 */
package no.priteria.nrkut.ui.compositions.details.trip

internal object ActivityType {
    const val Hiking = "hiking"
    const val Skiing = "ski touring"
    const val Padling = "padling"
}
