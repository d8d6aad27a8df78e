/*
 * Function object for a menu click: it calls onDismiss first, then hands its stored CheckinItem to
 * deleteCheckinClicked, in that order on each call.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

internal class DeleteCheckinMenuAction(
    private val onDismiss: () -> Unit,
    private val deleteCheckinClicked: (CheckinItem) -> Unit,
    private val checkinItem: CheckinItem
) : () -> Unit {
    override operator fun invoke() {
        onDismiss()
        deleteCheckinClicked(checkinItem)
    }
}
