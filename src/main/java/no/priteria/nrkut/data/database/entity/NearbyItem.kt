/*
 * Room entity for one row of the nearby table, holding a map position, kind flags, display text,
 * icon, distance and data-loading flags.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity

/**
 * Rows are keyed on shortId together with isPoi and isCabin, so one shortId can have one row for
 * each combination of those two flags.
 */
@Entity(
    tableName = "nearby",
    primaryKeys = ["shortId", "isPoi", "isCabin", "isPoi"]
)
data class NearbyItem (
    var shortId: Long,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var isTrip: Boolean = false,
    var isCabin: Boolean = false,
    var isPoi: Boolean = false,
    var isBookmarked: Boolean = false,
    var title: String? = null,
    var subTitle: String? = null,
    var imageURL: String? = null,
    var iconId: Int = 0,
    var distance: Int = 0,
    var isRequestingData: Boolean = false,
    var isDoneRequestingData: Boolean = false,
    var icon: String? = null,
    var lastVisitedAt: String? = null

)
