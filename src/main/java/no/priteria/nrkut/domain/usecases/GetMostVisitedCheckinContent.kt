/*
 * Builds a most-visited list from check-in counts. Each emission of per-entity counts is enriched
 * with entity type data fetched in batches. It is then turned into MostVisitedItem values with a
 * parsed last check-in time and an icon name, sorted by visit count, highest first.
 */
package no.priteria.nrkut.domain.usecases

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.domain.models.EntityTypeItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import org.threeten.bp.ZonedDateTime

class GetMostVisitedCheckinContent @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Taken from a static accessor with the application context, not injected.
     */
    val checkInService = CheckInService.getInstance(context)

    operator fun invoke(): Flow<List<MostVisitedItem>> {
        return checkInService.getNumberOfCheckinsByEntity().map {
            val entityTypeItems = mutableListOf<EntityTypeItem>()
            val entityIds = it.map {
                it.entityId
            }
            // Entity types are looked up in batches of 100 ids
            entityIds.chunked(100).forEach {
                // For example, 250 ids make three calls of 100, 100 and 50, with results appended
                // in order.
                entityTypeItems += checkInService.getEntityTypeForEntityIds(it)
            }
            it.map {
                // When no type item matches, entityItem is null and so is the icon name.
                val entityItem = entityTypeItems.firstOrNull { etItem -> etItem.shortId == it.entityId }
                // An unparseable lastCheckin string throws here and fails the flow for its
                // collector.
                val lastcheckinTime = ZonedDateTime.parse(it.lastCheckin)
                MostVisitedItem(
                    it.entityId,
                    it.name,
                    it.totalCheckins,
                    lastcheckinTime,
                    it.hasOffline,
                    entityItem,
                    entityItem?.let { item ->
                        if (item.entityType ==
                            EntityType.POI
                        ) {
                            POIUtil.getIconName(
                                item.type,
                                false,
                            )
                        } else {
                            CabinUtil.getIconName(item.isDNTCabin, item.type, false)
                        }
                    },
                )
            }.sortedByDescending { it.numberOfVisits }
        }
    }
}
