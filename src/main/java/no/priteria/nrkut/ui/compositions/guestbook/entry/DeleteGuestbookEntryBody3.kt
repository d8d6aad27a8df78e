/*
 * Suspending body that delegates directly to the view model's deleteGuestbookEntry.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class DeleteGuestbookEntryBody3(private val viewModel: GuestbookEntryViewModel) {
    suspend operator fun invoke() {
        viewModel.deleteGuestbookEntry()
    }
}
