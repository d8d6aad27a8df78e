/*
 * Image click handler for one guestbook entry; it calls the callback with the entry's image URL,
 * skipping null URLs.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

internal class EntryImageClick(
    private val guestbookEntry: GuestbookEntry,
    private val onImageClicked: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        guestbookEntry.imageURL?.let(onImageClicked)
    }

}
