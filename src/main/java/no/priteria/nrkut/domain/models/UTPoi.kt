/*
 * Immutable value for one point of interest: position, elevation, description, picture, and
 * loading and visit state.
 */
package no.priteria.nrkut.domain.models

/**
 * Only name, primaryType, lat, lng and description have no defaults and must be passed.
 */
data class UTPoi(
    val shortId: Long = 0,
    val name: String,
    val primaryType: String,
    val primaryPictureUri: String? = null,
    val lat: Double,
    val lng: Double,
    val masl: Double = 0.0,
    val description: String,
    val unixTime: Long = 0,
    val detailsLoaded: Boolean = false,
    val forceUpdate: Boolean = false,
    val failedToLoad: Boolean = false,
    val isLoading: Boolean = false,
    val lastVisitedAt: String? = null,
    val numberOfVisitorsTotal: Int? = null,
    val isOffline: Boolean = false
)
