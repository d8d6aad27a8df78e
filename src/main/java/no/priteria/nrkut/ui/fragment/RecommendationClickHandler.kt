/*
 * Posts a TripRelatedEntityClicked event with ExpandedState.Default to the default EventBus; it
 * sends the item passed in at construction, not the invoke argument.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.TripRelatedEntityClicked
import no.priteria.nrkut.ui.uistates.ExpandedState
import org.greenrobot.eventbus.EventBus

class RecommendationClickHandler(private val item: ListShortItem) : (ListShortItem) -> Unit {
	override operator fun invoke(p1: ListShortItem) {
		EventBus.getDefault()
			.post(TripRelatedEntityClicked(ExpandedState.Default, item))
	}
}
