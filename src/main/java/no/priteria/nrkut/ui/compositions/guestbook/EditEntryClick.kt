/*
 * Edit handler that forwards whichever entry it receives straight to the edit callback, holding no
 * entry itself.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

private class EditEntryClick(
    private val onEditGuestbookEntryClicked: (GuestbookEntry) -> Unit
) : (GuestbookEntry) -> Unit {

    override fun invoke(it: GuestbookEntry) {
        onEditGuestbookEntryClicked(it)
    }
}
