/*
 * Data class event pairing a clicked item with an ExpandedState, so events with equal fields
 * compare equal.
 */
package no.priteria.nrkut.events

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.uistates.ExpandedState

data class TripRelatedEntityClicked(
    val expandedState: ExpandedState,
    val item: ListShortItem
)
