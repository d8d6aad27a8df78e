package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import no.priteria.nrkut.enums.EntityType

/**
 * The composite key lets one short_id sit in many lists and under different item types; repeating
 * a full triple conflicts.
 */
@Entity(tableName = "saved_item", primaryKeys = ["short_id", "list_id", "item_type"])
class SavedItem (
    @ColumnInfo(name = "short_id")
    @SerializedName("short_id")
    var shortId:Long,
    @ColumnInfo(name = "list_id")
    @SerializedName("list_id")
    var listId: Long,
    @ColumnInfo(name = "item_type")
    @SerializedName("item_type")
    var itemType: EntityType,
    @ColumnInfo(name = "coordinate")
    @SerializedName("coordinate")
    val coordinate: Point? = null,
    @ColumnInfo(name = "sort_order")
    @SerializedName("sort_order")
    var sortOrder: Int

    )
