package no.priteria.nrkut.domain.service

import com.mapbox.maps.CoordinateBounds
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.uistates.MapUIState

/**
 * Context of the entity item that is currently being presented.
 * @property entity the item itself
 * @property state the UI state this entity came from.
 * @property bounds the map bounds when this item was navigated to, paired with a flag.
 * @property highlightedItem optional item whose highlighted layers should be shown.
 */
data class EntityItem(
    val entity: ListShortItem,
    val state: MapUIState,
    val bounds: Pair<CoordinateBounds, Boolean>,
    val highlightedItem: ListShortItem?,
)
