package no.priteria.nrkut.ui.fragment

import com.mapbox.geojson.Point
import no.priteria.nrkut.domain.ListShortItem

/**
 * Shows the highlighted item in the mini card list and reloads the map items
 */
internal class SelectedItemCoordinateHandler(val fragment: MapFragment) : suspend (ListShortItem) -> Unit {
    override suspend fun invoke(highlightedItem: ListShortItem) {
        // Items without a coordinate are ignored, so no card is shown and the map is not reloaded.
        highlightedItem.coordinate?.let { geoPoint ->
            val cameraPoint = Point.fromLngLat(geoPoint.longitude(), geoPoint.latitude())
            fragment.showEntitiyInMiniCardList(cameraPoint, highlightedItem.id.toLong())

            fragment.reloadMapItemsIfNecessary(true)
        }
    }
}
