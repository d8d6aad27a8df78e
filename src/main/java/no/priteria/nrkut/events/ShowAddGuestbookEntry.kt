/*
 * Event for adding a guestbook entry to a check-in id; shortItem may be null and guestbookEntry
 * defaults to null.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.domain.ListShortItem

class ShowAddGuestbookEntry(val checkinId: Int,
                            val isSavedOffline: Boolean,
                            val shortItem: ListShortItem?,
                            val guestbookEntry: GuestbookEntry? = null)
