package no.priteria.nrkut.data.database.entity


import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for a saved map area. A null id lets Room assign the key on insert. Columns carry
 * the property names (maxLat, downloadStatus, ...).
 */
@Entity(
    tableName = "offlineMaps"
)
data class OfflineMapsEntity (
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var name: String,
    var downloadStatus: Int = 0,
    var maxLat: Double = 0.0,
    var maxLon: Double = 0.0,
    var minLat: Double = 0.0,
    var minLon: Double = 0.0,
    var unixTime: Long = 0L,
    var size: Double = 0.0,
    var vectorProgress: Int = 0,
    var rasterProgress: Int = 0,
    var tripShortId: Long? = null
    )
