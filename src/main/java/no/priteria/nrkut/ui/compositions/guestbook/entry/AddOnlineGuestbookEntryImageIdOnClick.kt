/*
 * Click handler that passes its fixed check-in id to the view model's online entry add.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class AddOnlineGuestbookEntryImageIdOnClick(private val viewModel: GuestbookEntryViewModel, private val checkinId: Int) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.addOnlineGuestbookEntry(checkinId = checkinId)
    }
}
