/*
 * Holds the trip activity type names as compile-time string constants for comparing or storing.
 */
package no.priteria.nrkut.data.models

object TripActivityType {
    const val Cycling = "cycling"
    const val Hiking = "hiking"
    const val Skiing = "ski touring"
    const val Padling = "padling"
    const val Climbing = "climbing"
}
