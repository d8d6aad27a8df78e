/*
 * Room table "myTrip" holds one row per trip keyed by shortId, with name, route path, coordinates,
 * owner and timestamps, plus boolean flags for loading, offline and refresh state.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo
import androidx.room.Index

import java.time.ZonedDateTime

/**
 * The composite index orders lat, lng, then lastUpdated, so lookups must filter on lat first to
 * use it.
 */
@Entity(
    tableName = "myTrip",
    indices = [Index(value = ["lat", "lng", "lastUpdated"])]
)
/**
 * Room needs a registered TypeConverter to store lastUpdated as ZonedDateTime.
 */
data class MyTripEntity(
        @PrimaryKey var shortId: Long,

        var name: String,

        var activityType: String?,

        var distance: Int,

        var path: String? = null,

        var lat: Double,

        var lng: Double,

        var lastUpdated: ZonedDateTime,

        var unixTime: Long,

        var description: String,

        @ColumnInfo(defaultValue = "0") var isPublic: Boolean = false,

        var elevationGain: Int? = null,

        var ownerUserName: String? = null,

        var ownerUserId: Long? = null,

        var failedToLoad: Boolean = false,

        var isLoading: Boolean = false,

        var isOffline: Boolean = false,

        var forceUpdate: Boolean = false,

        var detailsLoaded: Boolean = false
)
