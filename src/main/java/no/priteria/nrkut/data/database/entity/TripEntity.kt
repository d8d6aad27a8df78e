/*
 * Defines the Room table "trip", one row per trip keyed by shortId, holding its descriptive
 * fields, map position, time and status flags such as loading, offline and detailsLoaded.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Index

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The composite index serves queries that filter on lat first, then lng and unixTime; a filter on
 * unixTime alone cannot use it.
 */
@Entity(
    tableName = "trip",
    indices = [Index(value = ["lat", "lng", "unixTime"])]
)
/**
 * isOffline also has an SQL default of 0, so rows inserted without that column read back as false.
 */
data class TripEntity (
	 @PrimaryKey var shortId: Long,
	var name: String,
	val primaryPictureUri: String? = null,
	var activityType: String?,
	var grading: String?,
	var distance: Int,
	var path: String? = null,
	var lat: Double,
	var lng: Double,
	var unixTime: Long,
	var description: String,
	var direction: String? = null,
	var season: String? = null,
	var elevationGain: Int? = null,
	var transportGeneral: String? = null,
	var transportPublic: String? = null,
	var durationDays: Int? = null,
	var durationHours: Int? = null,
	var durationMinutes: Int? = null,
	val accessibilities: List<String>? = null,
	var failedToLoad: Boolean = false,
	var isLoading: Boolean = false,
	@ColumnInfo(defaultValue = "0") var isOffline: Boolean = false,
	var forceUpdate: Boolean = false,
	var detailsLoaded: Boolean = false,
	val accessibilityDescription: String? = null
)
