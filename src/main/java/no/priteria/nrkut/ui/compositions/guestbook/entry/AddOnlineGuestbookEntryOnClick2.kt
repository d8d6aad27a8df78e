/*
 * Zero-argument click callback forwarding its stored check-in id to addOnlineGuestbookEntry.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

class AddOnlineGuestbookEntryOnClick2(private val viewModel: GuestbookEntryViewModel, private val checkinId: Int) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.addOnlineGuestbookEntry(checkinId = checkinId)
    }
}
