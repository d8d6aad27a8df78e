/*
 * Holds the cabin service level names as compile-time string constants, so code can compare or
 * store them without repeating the literal text.
 */
package no.priteria.nrkut.data.models

object CabinServiceLevel {
    const val Unknown = "unknown"
    const val SelfService = "self-service"
    const val Staffed = "staffed"
    const val FoodService = "food service"
    const val EmergencyShelter = "emergency shelter"
    const val Closed = "closed"
    const val NoService = "no-service"
    const val NoServiceNoBeds = "no-service (no beds)"
    const val Rental = "rental"
}
