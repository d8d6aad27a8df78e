package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

/**
 * The flags are stored as integers with a schema default of 0 (false). A shortId of 0 lets Room
 * autogenerate the key.
 */
@Entity(tableName = "lists_items")
data class ListItem (
    @PrimaryKey(autoGenerate = true)
    var shortId: Long,
    @ColumnInfo(defaultValue = "0")
    var isCabin: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var isTrip: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var isPoi: Boolean = false,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "lat")
    var lat: Double,
    @ColumnInfo(name = "lon")
    var lon: Double,
    @ColumnInfo(name = "subtitle")
    var subTitle: String? = null,
    @ColumnInfo(name = "image_url")
    var imageURL: String? = null,
    @ColumnInfo(name = "icon_id")
    var iconId: Int,
    @ColumnInfo(name = "is_bookmarked")
    var isBookmarked: Boolean,
    @ColumnInfo(name = "icon_name")
    var iconName: String,
    @ColumnInfo(name = "distance")
    var distance: Int,
    @ColumnInfo(name = "last_visited_date")
    var lastVisitedDate: ZonedDateTime?
){
    /**
     * Only the id, type flags and position are set here. Text fields become blank, numbers 0,
     * bookmark false and nullable fields null.
     */
    constructor(shortId: Long, isCabin: Boolean, isTrip: Boolean, isPoi: Boolean, lat: Double, lon: Double) :
            this(shortId, isCabin, isTrip, isPoi, "", lat, lon,null,null,0,false,"",0,null)
}
