/*
 * String constants naming the guestbook home, edit-entry and new-entry-sheet destinations.
 */
package no.priteria.nrkut.ui.compositions.guestbook

object GuestbookDestinations {
    const val Home = "HOME"
    const val EditEntry = "EDIT"
    const val NewEntrySheet = "ADD"
}
