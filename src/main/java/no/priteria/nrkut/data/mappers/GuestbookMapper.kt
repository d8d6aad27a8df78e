/*
 * Maps guestbook entries between GraphQL edges, stored GuestbookItem rows and GuestbookEntry
 * objects. toGuestbookDBEntries turns query edges into rows tied to one entity. db2Entry later
 * parses a row's date text back into a ZonedDateTime, so the stored date must stay in a form
 * ZonedDateTime.parse accepts.
 */
package no.priteria.nrkut.data.mappers

import java.time.ZonedDateTime
import no.priteria.nrkut.FindGuestbookEntriesForEntityQuery
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.data.database.entity.GuestbookItem

object GuestbookMapper {

    fun db2Entry(item: GuestbookItem): GuestbookEntry = with(item) {
        GuestbookEntry(
            comment, userName, ZonedDateTime.parse(date), imageURI, isOffline, userId, userImageUrl, id
        )
    }

    fun toGuestbookDBEntries(
        items: List<FindGuestbookEntriesForEntityQuery.Edge>?,
        entityId: Long
    ): List<GuestbookItem>? =
        items?.map { edge ->
            with(edge.node){
                GuestbookItem(
                    id = id.toLong(),
                    entityId = entityId,
                    date = date.toString(),
                    unixTime = ZonedDateTime.parse(date.toString()).toEpochSecond(),
                    imageURI = media?.uri,
                    comment = comment,
                    isOffline = false,
                    userName = user?.username ?: "En ivrig turgåer",
                    userId = user?.id,
                    userImageUrl = user?.media?.uri
                )
            }
        }
}
