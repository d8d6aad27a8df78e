/*
 * Holds one user's account record; id, email and username must be passed, and every other field
 * defaults to null, except isVerified, which defaults to false.
 */
package no.priteria.nrkut.ui.models

import org.threeten.bp.ZonedDateTime

data class UserAPIData(
    val id: Long,
    val email: String,
    val username: String?,
    val bio: String? = null,
    var photoUri: String? = null,
    var photoMediaId: Int? = null,
    val birthday: ZonedDateTime? = null,
    val marketingConsent: Boolean? = null,
    val isVerified: Boolean = false
)
