/*
 * Turns the current-user query result into UserAPIData in one call.
 */
package no.priteria.nrkut.data.mappers

import no.priteria.nrkut.GetUserQuery
import no.priteria.nrkut.ui.models.UserAPIData
import org.threeten.bp.ZonedDateTime

object UserMapper {
    fun toUserAPIData(user: GetUserQuery.Ntb_getMyUser): UserAPIData {
        // Missing email, username and biography become empty strings; marketingConsent is true
        // only if a consent with id 4 has approvedAt set.
        return UserAPIData(
            user.id.toLong(),
            user.email ?: "",
            user.username ?: "",
            user.biography ?: "",
            user.media?.uri,
            null,
            user.birthday?.let { ZonedDateTime.parse(it.toString()) },
            marketingConsent = user.consents?.any { it.id == 4 && it.approvedAt != null } ?: false
        )
    }
}
