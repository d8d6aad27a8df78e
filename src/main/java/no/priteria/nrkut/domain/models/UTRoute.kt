/*
 * Holds one route as an immutable value: its name and places, grading text, distance, a
 * coordinate, optional duration parts and flags for offline, update and loading state. Most fields
 * default to zero, null or false.
 */
package no.priteria.nrkut.domain.models

/**
 * code and path are nullable but have no default, so every caller must pass them, even as null.
 */
data class UTRoute(
    val shortId: Long,
    val name: String,
    val primaryPictureUri: String? = null,
    val placeA: String,
    val placeVia: String,
    val placeB: String,
    val activityType: String,
    val grading: String,
    val code: String?,
    val distance: Int = 0,
    val path: String?,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val unixTime: Long = 0,
    val durationDays: Int? = null,
    val durationHours: Int? = null,
    val durationMinutes: Int? = null,
    val isOffline: Boolean = false,
    val forceUpdate: Boolean = false,
    val detailsLoaded: Boolean = false,
    val description_ab: String,
    val description_ba: String,
    val season: String? = null,
    val failedToLoad: Boolean = false,
    val isLoading: Boolean = false,
    val waymarkWinter: String? = null
)
