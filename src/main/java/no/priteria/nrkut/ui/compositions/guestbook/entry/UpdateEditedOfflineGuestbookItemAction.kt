/*
 * Zero-argument callback that asks the view model to update the guestbook entry.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class UpdateEditedOfflineGuestbookItemAction(private val viewModel: GuestbookEntryViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateGuestbookEntry()
    }
}
