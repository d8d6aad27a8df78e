/*
 * Defines the Room table route, one row per route keyed by shortId. Each row holds the route's
 * names, places, grading, location, path, split duration fields and flags for offline, loading and
 * detail state. The route_to_group and route_to_media link tables reference its shortId.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

@Entity(
    tableName = "route"
)
/**
 * Only isOffline has a SQL column default of 0, which applies to inserts that omit the column; the
 * other Kotlin defaults apply only when objects are constructed.
 */
data class RouteEntity(
    @PrimaryKey var shortId: Long,
    var name: String,
    val primaryPictureUri: String? = null,
    var place_a: String,
    var place_via: String,
    var place_b: String,
    var activityType: String,
    var grading: String,
    var code: String?,
    var distance: Int = 0,
    var path: String?,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var unixTime: Long = 0.toLong(),
    var durationDays: Int? = null,
    var durationHours: Int? = null,
    var durationMinutes: Int? = null,
    @ColumnInfo(defaultValue = "0") var isOffline: Boolean = false,
    var forceUpdate: Boolean = false,
    var detailsLoaded: Boolean = false,
    var description_ab: String,
    var description_ba: String,
    var season: String? = null,
    var failedToLoad: Boolean = false,
    var isLoading: Boolean = false,
    var waymarkWinter: String? = null
)
