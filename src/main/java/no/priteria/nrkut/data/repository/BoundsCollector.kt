/*
 * Converts each stored Preferences snapshot into a CoordinateBounds and passes it to the
 * downstream collector; BoundsFlow creates one of these for each collection. The four edge values
 * are read through key properties on MapPreferencesRepository.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

import kotlinx.coroutines.flow.FlowCollector

class BoundsCollector (
    private val collector: FlowCollector<CoordinateBounds>,
    private val repository: MapPreferencesRepository
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        // A missing edge defaults to 0.0, so when no bounds are saved, both corners become (0.0,
        // 0.0).
        val eastBoundsValue = value[repository.EAST_BOUNDS] ?: 0.0
        val westBoundsValue = value[repository.WEST_BOUNDS] ?: 0.0
        val northBoundsValue = value[repository.NORTH_BOUNDS] ?: 0.0
        val southBoundsValue = value[repository.SOUTH_BOUNDS] ?: 0.0
        // West and south form the southwest corner and east and north the northeast corner, each
        // given as longitude then latitude.
        val coordinateBounds = CoordinateBounds(
            Point.fromLngLat(westBoundsValue, southBoundsValue),
            Point.fromLngLat(eastBoundsValue, northBoundsValue))

        collector.emit(coordinateBounds)
    }
}
