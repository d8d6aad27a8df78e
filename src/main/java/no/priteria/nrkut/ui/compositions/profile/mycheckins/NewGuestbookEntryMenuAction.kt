/*
 * Function object for a menu click: it calls onDismiss first, then hands its stored CheckinItem to
 * newGuestbookEntryClicked, in that order on each call.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

internal class NewGuestbookEntryMenuAction(
    private val onDismiss: () -> Unit,
    private val newGuestbookEntryClicked: (CheckinItem) -> Unit,
    private val checkinItem: CheckinItem
) : () -> Unit {
    override operator fun invoke() {
        onDismiss()
        newGuestbookEntryClicked(checkinItem)
    }
}
