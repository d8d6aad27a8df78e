/*
 * Entry click handler that does nothing with any entry it receives.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

private object NoOpEntryClick : (GuestbookEntry) -> Unit {
    override fun invoke(it: GuestbookEntry) {}
}
