/*
 * Delete handler bound to one entry; it ignores its argument and opens the delete dialog for the
 * bound entry.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

internal class DeleteEntryClick(
    private val showDeleteEntryDialog: (GuestbookEntry) -> Unit,
    private val guestbookEntry: GuestbookEntry
) : (GuestbookEntry) -> Unit {
    override fun invoke(it: GuestbookEntry) {
        showDeleteEntryDialog(guestbookEntry)
    }

}
