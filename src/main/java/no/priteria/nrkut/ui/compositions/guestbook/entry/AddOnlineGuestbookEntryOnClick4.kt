/*
 * Click callback that hands its check-in id to the view model's addOnlineGuestbookEntry.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class AddOnlineGuestbookEntryOnClick4(private val viewModel: GuestbookEntryViewModel, private val checkinId: Int) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.addOnlineGuestbookEntry(checkinId = checkinId)
    }
}
