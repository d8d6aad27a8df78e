/*
 * Builds the user's check-in list as a flow by merging on-device and offline check-ins from
 * CheckInService. Each record becomes a CheckinItem, and offline ones take their comment and image
 * from a matching offline guestbook entry. Entity types are then fetched by shortId and used to
 * pick an icon, and the list is returned newest first.
 */
package no.priteria.nrkut.domain.usecases

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.domain.models.EntityTypeItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.compositions.profile.mycheckins.CheckinItem
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import org.threeten.bp.ZonedDateTime

class GetMyCheckinsContent @Inject constructor(
    @ApplicationContext application: Context
) {

    private val checkInService = CheckInService.getInstance(application)

    operator fun invoke() : Flow<List<CheckinItem>> {
        // combine emits only after both flows have emitted once, then reruns the whole block with
        // the latest value of each whenever either emits.
        return combine(checkInService.getOnDeviceCheckinsFlow(), checkInService.getOfflineCheckinsFlow())
        { onDeviceCheckins, offlineCheckins ->
            val items = mutableListOf<CheckinItem>()
            items.addAll(onDeviceCheckins.map { checkIn ->
                CheckinItem(checkIn.id, ZonedDateTime.parse(checkIn.date), checkIn.name, checkIn.entityId, false, checkIn.comment, checkIn.imageUri)
            })
            items.addAll(offlineCheckins.map { checkIn ->
                val offlineEntry = checkInService.getOfflineGuestbookEntryForOfflineCheckin(checkIn.id!!)
                CheckinItem(checkIn.id, ZonedDateTime.parse(checkIn.date), checkIn.name, checkIn.entityId, true, offlineEntry?.comment, offlineEntry?.imageURI)
            })
            val entityIds = items.map { it.shortId }
            // Entity types are looked up in batches of at most 100 ids
            val entityTypeItems = mutableListOf<EntityTypeItem>()
            entityIds.chunked(100).forEach { chunk ->
                entityTypeItems.addAll(checkInService.getEntityTypeForEntityIds(chunk))
            }
            // When several entity types share a shortId, the first one wins; items with no match
            // keep null and get no icon below.
            items.forEach { checkInItem -> checkInItem.entityTypeItem = entityTypeItems.firstOrNull { it.shortId == checkInItem.shortId } }
            items.forEach { checkInItem ->
                checkInItem.entityTypeItem?.let {
                    // Any entity type other than POI falls to CabinUtil, which also takes
                    // isDNTCabin.
                    checkInItem.iconName  = if (it.entityType == EntityType.POI) POIUtil.getIconName(it.type, false)
                    else CabinUtil.getIconName(it.isDNTCabin, it.type, false)
                }
            }
            // Returns a new list, so a check-in from today comes before one from yesterday.
            items.sortedByDescending { it.date }
        }
    }
}
