/*
 * Immutable state for the map screen, plus helpers that read the card mode from MapMainState. A
 * new state is produced by copying this data class with changed fields.
 */
package no.priteria.nrkut.ui.uistates

import com.mapbox.geojson.LineString
import com.mapbox.maps.CoordinateBounds
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList

data class MapUIState(

    //Trip and activity graph
    val showTripChart: Boolean = false,

    //Map header
    val showContextHeader: Boolean = false,
    val hideSearchAndFilter: Boolean = true,

    //Map
    val highlightedItem: ListShortItem? = null,
    val visibleLineString: LineString? = null,
    val visibleList: UTList? = null,
    val bounds: Pair<CoordinateBounds?, Boolean> = Pair(null, false),
    val lastUsedBounds: CoordinateBounds? = null,

    //Main UI state for map (list,map)
    val mainUiState: MapMainState = MapMainState.DefaultState,

    //Null when there are no actions
    val onMapCloseAction: OnMapCloseAction? = null,
    val onMapBackAction: OnMapBackAction? = null,
)

/**
 * False for every state other than EntityDetail.
 */
val MapMainState.isExpandedCardState: Boolean
    get() = this is MapMainState.EntityDetail && this.expandedState == ExpandedState.Expanded

/**
 * The smart cast makes this.isBrowsingRelatedItems resolve to the EntityDetail property, because a
 * member wins over an extension, so the getter does not call itself.
 */
val MapMainState.isBrowsingRelatedItems: Boolean
    get() = this is MapMainState.EntityDetail && this.isBrowsingRelatedItems

/**
 * Never true at the same time as isExpandedCardState, since the two compare against different
 * ExpandedState values.
 */
val MapMainState.isDefaultCardState: Boolean
    get() = this is MapMainState.EntityDetail && this.expandedState == ExpandedState.Default
