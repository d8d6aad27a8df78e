/*
 * Function0 wrapper whose invocation triggers the view model's updateGuestbookEntry.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class UploadEditedGuestbookEntryAction5(private val viewModel: GuestbookEntryViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateGuestbookEntry()
    }
}
