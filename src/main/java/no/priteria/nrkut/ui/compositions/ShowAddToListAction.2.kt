package no.priteria.nrkut.ui.compositions

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.ShowAddToListDialog
import org.greenrobot.eventbus.EventBus

private class ShowAddToListAction(private val item: ListShortItem) : () -> Unit {
  override fun invoke() {
    // Posts to the default EventBus, so only registered subscribers react.
    EventBus.getDefault().post(ShowAddToListDialog(item))
  }
}
