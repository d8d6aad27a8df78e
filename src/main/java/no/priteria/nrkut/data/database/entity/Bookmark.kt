/*
 * Room entity for saved bookmarks, keyed by shortId, that stores kind flags, a unix time and
 * coordinates. Fields marked @Ignore are not stored in the table. The secondary constructor takes
 * only the stored columns and leaves the ignored ones at their defaults. toItemType turns the
 * flags into an EntityType.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Ignore
import androidx.room.ColumnInfo

import androidx.room.Entity
import androidx.room.PrimaryKey
import no.priteria.nrkut.enums.EntityType
import org.threeten.bp.ZonedDateTime

@Entity(
    tableName = "bookmarks"
)
data class Bookmark(
        @PrimaryKey var shortId: Long,
        var graphQLid: String? = null,
        var isTrip: Boolean = false,
        var isCabin: Boolean = false,
        var isPoi: Boolean = false,
        @ColumnInfo(defaultValue = "0") var isRoute: Boolean = false,
        var unixTime: Long = 0,
        var lat: Double = 0.0,
        var lon: Double = 0.0,

        @Ignore var title: String? = null,
        @Ignore var subTitle: String? = null,

        @Ignore var imageURL: String? = null,
        @Ignore var iconId: Int = 0,
        @Ignore var distance: Int = 0,
        @Ignore var lastVisitedDate: ZonedDateTime? = null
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
     * Checks the flags in the fixed order cabin, POI, trip, route, so the first flag that is set
     * wins. For example, isCabin and isTrip both true gives CABIN. No flag set gives null.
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
