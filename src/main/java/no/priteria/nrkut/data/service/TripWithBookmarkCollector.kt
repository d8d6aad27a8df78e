/*
 * Turns each list of trips with bookmark data from a flow into at most five short list items and
 * emits them to a downstream collector. Each trip is paired with its rounded distance from the
 * fixed user location. The pairs are then sorted with SortOrderComparator, cut to the first five
 * and converted to items. Any trip whose details are not yet loaded triggers a refresh through the
 * service on the way.
 */
package no.priteria.nrkut.data.service

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.TripWithBookmark
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.EntitySorted
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.DistanceCalculator

import timber.log.Timber

class TripWithBookmarkCollector(
    private val collector: FlowCollector<List<ListShortItem>>,
    private val userLocation: Point,
    private val service: TripService
) : FlowCollector<List<TripWithBookmark>> {

    /**
     * With fewer than five trips all of them are emitted, and an empty input emits an empty list
     * rather than skipping the emission.
     */
    override suspend fun emit(value: List<TripWithBookmark>) {
        Timber.d("Flow in service called...")

        // Keeps the five trips nearest to the user, refreshing those without loaded details.
        collector.emit(
            value
                .map { e ->
                    EntitySorted(
                        e, DistanceCalculator.roundedDistFrom(
                            userLocation,
                            Point.fromLngLat(e.tripEntity.lng, e.tripEntity.lat)
                        )
                    )
                }
                .sortedWith(SortOrderComparator())
                .take(5)
                .map { e ->
                    (e.entity as TripWithBookmark).let { it ->
                        if (!it.tripEntity.detailsLoaded)
                            // The refresh call comes before the item is built, and the list is
                            // emitted only after all kept trips have been processed.
                            service.refresh(it.tripEntity.shortId)

                        // The distance is recomputed from the same user point and coordinates used
                        // for the sort key, so sortOrder equals the value the list was ordered by.
                        TripMapper.toShortItem(it).also { item ->
                            item.sortOrder = DistanceCalculator.roundedDistFrom(
                                userLocation,
                                Point.fromLngLat(it.tripEntity.lng, it.tripEntity.lat)
                            )
                        }
                    }
                }
        )
    }
}
