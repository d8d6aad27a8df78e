package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for a saved map area. A null id lets Room assign the key on insert. Column names are
 * snake_case (max_lat, download_status, ...), unlike the properties, so raw queries must use them.
 */
@Entity
data class OfflineMapsEntity (
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String,
    @ColumnInfo(name = "download_status")
    var downloadStatus: Int = 0,
    @ColumnInfo(name = "max_lat")
    var maxLat: Double = 0.0,
    @ColumnInfo(name = "max_lon")
    var maxLon: Double = 0.0,
    @ColumnInfo(name = "min_lat")
    var minLat: Double = 0.0,
    @ColumnInfo(name = "min_lon")
    var minLon: Double = 0.0,
    @ColumnInfo(name = "unixtime")
    var unixTime: Long = 0L,
    @ColumnInfo(name = "size")
    var size: Double = 0.0,
    @ColumnInfo(name = "vector_progress")
    var vectorProgress: Int = 0,
    @ColumnInfo(name = "raster_progress")
    var rasterProgress: Int = 0,
    @ColumnInfo(name = "trip_short_id")
    var tripShortId: Long? = null
    )
