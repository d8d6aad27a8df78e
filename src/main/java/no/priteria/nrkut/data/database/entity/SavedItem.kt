package no.priteria.nrkut.data.database.entity


import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import no.priteria.nrkut.enums.EntityType

/**
 * The composite key lets one shortId sit in many lists; repeating a shortId and listId pair
 * conflicts.
 */
@Entity(
    tableName = "savedItems",
    primaryKeys = ["shortId", "listId"]
)
class SavedItem (
    @SerializedName("short_id")
    var shortId:Long,
    @SerializedName("list_id")
    var listId: Long,
    @SerializedName("item_type")
    var itemType: EntityType,
    @SerializedName("coordinate")
    val coordinate: Point? = null,
    @SerializedName("sort_order")
    var sortOrder: Int

    )
