/*
 * Maps one cabin to a row of the Room table "cabin". Nested bed, HTGT, booking and contact objects
 * are flattened into columns of the same row. The composite index on lat, lng and unixTime serves
 * queries that filter on those columns together.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo
import androidx.room.Index
import androidx.room.Embedded

import no.priteria.nrkut.data.models.Accessibility

/* Cabin entity to be stored in database */
@Entity(
    tableName = "cabin",
    indices = [Index(value = ["lat", "lng", "unixTime"])]
)
/**
 * shortId is the primary key, so no two rows share it. The embedded prefixes keep columns of the
 * nested types apart. isStatskogCabin and isOffline carry an SQL default of 0 (false) for rows
 * written without those columns.
 */
data class CabinEntity(
    @PrimaryKey var shortId: Long,
    val primaryPictureUri: String? = null,
    var name: String,
    var serviceLevel: String,
    var serviceLevelToday: String? = null,
    var keyToday: String? = null,
    var description: String,
    var ownerGroupId: Long? = null,
    var isDNTCabin: Boolean = false,
    @ColumnInfo(defaultValue = "0") var isStatskogCabin: Boolean = false,
    var cabinType: String? = "",
    var lat: Double,
    var lng: Double,
    var masl: Double = 0.0,
    var unixTime: Long = 0L,
    var forceUpdate: Boolean = false,
    var detailsLoaded: Boolean = false,
    var failedToLoad: Boolean = false,
    var isLoading: Boolean = false,
    var lastVisitedAt: String? = null,
    var numberOfVisitorsTotal: Int? = null,
    val accessibilityDescription: String? = null,
    val accessibilities: List<Accessibility>? = null,
    @ColumnInfo(defaultValue = "0") var isOffline: Boolean = false,
    @Embedded(prefix = "beds_") var beds: Beds? = null,
    @Embedded(prefix = "htgt_") var htgt: HTGT? = null,
    @Embedded(prefix = "booking_") var booking: Booking? = null,
    @Embedded(prefix = "contact_") var contact: Contact? = null,
) {
    companion object {
        /**
         * Service-level string kept for callers; serviceLevel has no constructor default, so it is
         * never filled in automatically.
         */
        const val DEFAULT_SERVICE_LEVEL = "no-service"
    }
}
