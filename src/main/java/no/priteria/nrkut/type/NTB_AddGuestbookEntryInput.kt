/*
 * Input for adding a guestbook entry, where checkinId and comment are required and mediaId is
 * optional.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_AddGuestbookEntryInput(
    val checkinId: Int,
    val comment: String,
    val mediaId: Optional<Int?> = Optional.Absent,
)
