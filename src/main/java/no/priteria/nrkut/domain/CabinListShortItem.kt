/*
 * Represents a cabin as a ListShortItem, adding its service level and dntCabin flag. It can build
 * one from a list row, querying bookmark state on the way. Its companion also holds a shared date
 * formatter.
 */
package no.priteria.nrkut.domain

import android.annotation.SuppressLint
import com.mapbox.geojson.Point
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.CabinUtil

data class CabinListShortItem(
        override val id: String,
        override val name: String,
        override val entityType: EntityType = EntityType.CABIN,
        override val imageURL: String? = null,
        override val visited: Boolean,
        override val lastVisitedAt: ZonedDateTime?,
        override val shortId: Long,
        override val coordinate: Point?,
        override val path: Any?,
        override val iconName: String?,
        override var isBookmarked: Boolean,
        override val isPublic: Boolean,
        override var sortOrder: Int?,
        val serviceLevel: String,
        val dntCabin: Boolean) : ListShortItem {
    companion object {

        /**
         * Maps a list row to a cabin item. A null isDNTCabin becomes false and a null serviceLevel
         * becomes an empty string. Visit time and path stay null. Bookmark state is queried only
         * when a service is given and is false otherwise. The id is the numeric entityId as text,
         * so id and shortId agree: entityId 42 gives "42" and 42.
         */
        suspend fun shortItemFromListEntity(entityInList: EntityInList, bookmarkService: BookmarkService?): ListShortItem =
                CabinListShortItem(
                        id = entityInList.entityId.toString(),
                        name = entityInList.name,
                        entityType = EntityType.CABIN,
                        imageURL = entityInList.imageURL,
                        visited = entityInList.isVisited,
                        lastVisitedAt = null,
                        shortId = entityInList.entityId,
                        coordinate = entityInList.coordinate,
                        path = null,
                        iconName = CabinUtil.getIconName(entityInList.isDNTCabin ?: false, entityInList.serviceLevel, false),
                        isBookmarked = bookmarkService?.isSaved(entityInList.entityId) ?: false,
                        isPublic = true,
                        sortOrder = 0,
                        serviceLevel = entityInList.serviceLevel ?: "",
                        dntCabin = entityInList.isDNTCabin ?: false
                )

        /**
         * Pattern is day, full month name, four-digit year. The locale is read once, when the
         * companion is initialized, so later locale changes are not reflected; that is what the
         * lint suppression silences.
         */
        @SuppressLint("ConstantLocale")
        val outputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d. MMMM yyyy", Locale.getDefault())
    }
}
