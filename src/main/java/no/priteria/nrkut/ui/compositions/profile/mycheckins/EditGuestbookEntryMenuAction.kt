/*
 * Function object for a menu click: it calls onDismiss first, then hands its stored CheckinItem to
 * editGuestbookEntryClicked, in that order on each call.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

internal class EditGuestbookEntryMenuAction(
    private val onDismiss: () -> Unit,
    private val editGuestbookEntryClicked: (CheckinItem) -> Unit,
    private val checkinItem: CheckinItem
) : () -> Unit {
    override operator fun invoke() {
        onDismiss()
        editGuestbookEntryClicked(checkinItem)
    }
}
