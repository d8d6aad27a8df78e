/*
 * Room table of points of interest keyed by shortId, holding position, height and text plus flags
 * that track whether details are loaded, loading, failed or due a forced refresh.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo
import androidx.room.Index

/**
 * SQLite can use this composite index only for filters on a leftmost prefix, starting with lat.
 */
@Entity(
    tableName = "poi",
    indices = [Index(value = ["lat", "lng", "unixTime"])]
)
/**
 * shortId is not generated, so each insert must supply it.
 */
data class POIEntity(
    @PrimaryKey var shortId: Long = 0,
    var name: String,
    var primaryType: String,
    val primaryPictureUri: String? = null,
    var lat: Double,
    var lng: Double,
    var masl: Double = 0.0,
    var description: String,
    var unixTime: Long = 0L,
    var detailsLoaded: Boolean = false,
    var forceUpdate: Boolean = false,
    var failedToLoad: Boolean = false,
    var isLoading: Boolean = false,
    var lastVisitedAt: String? = null,
    var numberOfVisitorsTotal: Int? = null,
    @ColumnInfo(defaultValue = "0") var isOffline: Boolean = false
)
