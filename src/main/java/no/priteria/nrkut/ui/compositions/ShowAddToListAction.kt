/*
 * Action that requests the add-to-list dialog by posting a ShowAddToListDialog event for its item
 * on the default EventBus.
 */
package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.ShowAddToListDialog
import org.greenrobot.eventbus.EventBus

internal class ShowAddToListAction(
    private val item: ListShortItem,
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(ShowAddToListDialog(item))
    }
}
