/*
 * Screen modes for the map: the default view, list variants, tapped items, or the detail of one
 * entity. Only EntityDetail carries data.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.domain.ListShortItem

sealed class MapMainState {
    object DefaultState : MapMainState()

    //Active List
    object ListState : MapMainState()
    object ListStateExpanded : MapMainState()
    object ListStateCollapsed : MapMainState()
    object ListTappedItemsState : MapMainState() // List + tapped items list on top

    //Active Map
    object TappedItemsState : MapMainState()

    /**
     * Detail of the chosen item; by default the card is not browsing related items and uses the
     * Default expanded state.
     */
    data class EntityDetail(
        val activeItem: ListShortItem,
        val isBrowsingRelatedItems: Boolean = false,
        val expandedState: ExpandedState = ExpandedState.Default
    ) : MapMainState()
}
