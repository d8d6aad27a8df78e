/*
 * Two display flags, both false by default.
 */
package no.priteria.nrkut.ui.uistates

data class ProfileUiState(
    val showProfilePhotoLarge: Boolean = false,
    val showMyTrips: Boolean = false
)
