/*
 * Callback forwarding to the view model's updateGuestbookEntry with no arguments.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class UploadEditedGuestbookEntryAction3(private val viewModel: GuestbookEntryViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateGuestbookEntry()
    }
}
