/*
 * No-argument action that simply calls updateGuestbookEntry on the view model.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class UploadEditedGuestbookEntryImageIdAction(private val viewModel: GuestbookEntryViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateGuestbookEntry()
    }
}
