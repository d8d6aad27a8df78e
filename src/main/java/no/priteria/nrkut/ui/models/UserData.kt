/*
 * Holds a user's profile and session flags, with a default for every field, so it can be built
 * empty; birthday and photo are plain strings.
 */
package no.priteria.nrkut.ui.models

data class UserData (
    var id: Long? = null,
    var userName: String? = null,
    var email: String? = null,
    val bio: String? = null,
    val birthday: String? = null,
    val photo: String? = null,
    var marketingConsent: Boolean = false,
    var isVerified: Boolean = false,
    var isLoggedIn: Boolean = false,
    var isAskedForPreciseLocation: Boolean = false,
    var shouldBeAskedForBookmarkMerge: Boolean = true
    )
