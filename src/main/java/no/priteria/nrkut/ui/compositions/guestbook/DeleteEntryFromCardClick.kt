/*
 * Card delete handler that ignores its argument and shows the delete dialog for the entry it
 * holds.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

private class DeleteEntryFromCardClick(
    private val showDeleteEntryDialog: (GuestbookEntry) -> Unit,
    private val entry: GuestbookEntry
) : (GuestbookEntry) -> Unit {
    override fun invoke(it: GuestbookEntry) {
        showDeleteEntryDialog(entry)
    }

}
