package no.priteria.nrkut.data.mappers

import no.priteria.nrkut.data.database.entity.Bookmark
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.enums.EntityType

object JourneyMapper {

    /**
     * At most one of the four flags is true, and all are false for any other entity type.
     * unixTime is in seconds, e.g. 1_700_000_000_123 ms gives 1_700_000_000.
     */
    fun createBookmarkFromJourneyItem(item: ListShortItem) : Bookmark =
        Bookmark(
            shortId = item.shortId,
            graphQLid = item.id,
            isTrip = item.entityType == EntityType.TRIP,
            isCabin = item.entityType == EntityType.CABIN,
            isPoi = item.entityType == EntityType.POI,
            isRoute = item.entityType == EntityType.ROUTE,
            unixTime = System.currentTimeMillis() / 1000,
            title = item.name
        )
}
