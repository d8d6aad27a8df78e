/*
 * Holds one guestbook comment with its author, time, optional image and ids, and is Serializable
 * so it can be passed as one object.
 */
package no.priteria.nrkut.data.database.entity

import java.io.Serializable
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class GuestbookEntry (
    val comment: String,
    val username: String,
    val date: ZonedDateTime,
    val imageURL: String?,
    val isOffline: Boolean = false,
    val userId: Int?,
    val userImageUrl: String?,
    val entryId: Long?
): Serializable {
    companion object {
        /**
         * Built once from the default locale when the companion is first used, so later locale
         * changes are not reflected.
         */
        val outputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d. MMMM yyyy", Locale.getDefault())
    }
}
