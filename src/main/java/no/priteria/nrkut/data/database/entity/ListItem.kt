/*
 * Describes an item shown in lists, flagged as cabin, trip or point of interest by booleans, and
 * stored in Room's listItems table keyed by shortId.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Ignore

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

@Entity(
    tableName = "listItems"
)
data class ListItem (
    @PrimaryKey var shortId: Long,
    var isCabin: Boolean = false,
    var isTrip: Boolean = false,
    var isPoi: Boolean = false,
    var title: String,
    var lat: Double,
    var lon: Double,
    var subTitle: String? = null,
    var imageURL: String? = null,
    var iconId: Int,
    var isBookmarked: Boolean,
    @Ignore var iconName: String,
    @Ignore var distance: Int,
    @Ignore var lastVisitedDate: ZonedDateTime?
){
    /**
     * Builds an item from key, flags and position alone, with empty title and icon name, zero icon
     * id and distance, and not bookmarked.
     */
    constructor(shortId: Long, isCabin: Boolean, isTrip: Boolean, isPoi: Boolean, lat: Double, lon: Double) :
            this(shortId, isCabin, isTrip, isPoi, "", lat, lon,null,null,0,false,"",0,null)
}
