package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import no.priteria.nrkut.enums.EntityType
import org.threeten.bp.ZonedDateTime

/**
 * shortId is the caller-supplied primary key, so bookmarks sharing a shortId map to one row.
 */
@Entity
data class Bookmark(
        @PrimaryKey(autoGenerate = false)
        var shortId: Long,
        var graphQLid: String? = null,
        var isTrip: Boolean = false,
        var isCabin: Boolean = false,
        var isPoi: Boolean = false,
        var isRoute: Boolean = false,
        var unixTime: Long = 0,
        var lat: Double = 0.0,
        var lon: Double = 0.0,

        var title: String? = null,
        var subTitle: String? = null,

        var imageURL: String? = null,
        var iconId: Int = 0,
        var distance: Int = 0,
        var lastVisitedDate: ZonedDateTime? = null
) {

    // Creates a bookmark without title, subtitle, image, icon or distance
    constructor(
            shortId: Long,
            graphQLid: String?,
            isTrip: Boolean,
            isCabin: Boolean,
            isPoi: Boolean,
            isRoute: Boolean,
            unixTime: Long,
            lat: Double,
            lon: Double
    ) : this(shortId, graphQLid, isTrip, isCabin, isPoi, isRoute, unixTime, lat, lon, null, null, null, 0, 0)

    /**
     * Flags are checked in fixed order, so with several set cabin beats poi, poi beats trip, trip
     * beats route; none set gives null.
     */
    fun toItemType(): EntityType? {
        return when {
            isCabin -> EntityType.CABIN
            isPoi   -> EntityType.POI
            isTrip  -> EntityType.TRIP
            isRoute -> EntityType.ROUTE
            else    -> null
        }
    }
}
