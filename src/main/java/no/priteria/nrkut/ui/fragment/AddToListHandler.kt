/*
 * Turns a card's add-to-list action into a ShowAddToListDialog event posted on the default
 * EventBus, leaving the dialog to that event's subscribers.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.ShowAddToListDialog
import org.greenrobot.eventbus.EventBus

internal object AddToListHandler : (ListShortItem) -> Unit {
    override fun invoke(listItem: ListShortItem) {
        EventBus.getDefault().post(ShowAddToListDialog(listItem))
    }
}
