/*
 * Function object for a menu click: it calls onDismiss first, then hands its stored CheckinItem to
 * openGuestbookClicked, in that order on each call.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

internal class OpenGuestbookMenuAction(
    private val onDismiss: () -> Unit,
    private val openGuestbookClicked: (CheckinItem) -> Unit,
    private val checkinItem: CheckinItem
) : () -> Unit {
    override operator fun invoke() {
        onDismiss()
        openGuestbookClicked(checkinItem)
    }
}
