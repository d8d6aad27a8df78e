package no.priteria.nrkut.ui.viewmodel

import java.util.ArrayList
import timber.log.Timber

class ItemsAroundPointCombiner(private val shortId: Long) {
    operator fun invoke(
        trips: List<Long>,
        poiIds: List<Long>,
        cabinIds: List<Long>,
        otherIds: List<Long>
    ): List<Long> {
        // Combines trip, poi, cabin and other id lists
        Timber.d("Rerunning combine Num trips: " + trips.size)
        Timber.d("Rerunning combine Num cabins: " + cabinIds.size)
        Timber.d("Rerunning combine Num pois: " + poiIds.size)

        // Order is trips, pois, cabins, others, and ids found in several lists stay duplicated.
        val itemsIdsToDisplay = ArrayList<Long>()
        itemsIdsToDisplay.addAll(trips)
        itemsIdsToDisplay.addAll(poiIds)
        itemsIdsToDisplay.addAll(cabinIds)
        itemsIdsToDisplay.addAll(otherIds)

        // Ensure that the short ID of the tapped item is part of the list;
        // if it isn't, add it manually.
        if (!itemsIdsToDisplay.contains(shortId)) {
            // The tapped id goes last, and only when no list already holds it.
            itemsIdsToDisplay.add(shortId)
        }
        return itemsIdsToDisplay
    }
}
