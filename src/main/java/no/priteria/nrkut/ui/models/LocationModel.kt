/*
 * Immutable pair holding the user's latitude and longitude.
 */
package no.priteria.nrkut.ui.models

data class LocationModel (
    val userLat: Double,
    val userLon: Double
)
