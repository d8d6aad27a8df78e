/*
 * Room table "nearList" stores a trip, cabin or point-of-interest id with coordinates and an
 * integer distance.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity

/**
 * Rows are unique per combination of the listed key columns.
 */
@Entity(
    tableName = "nearList",
    primaryKeys = ["shortId", "isPoi", "isCabin", "isPoi"]
)
data class NearListItem(
        var shortId: Long,

        var lat: Double,

        var lng: Double,

        var isTrip: Boolean = false,

        var isCabin: Boolean = false,

        var isPoi: Boolean = false,

        var distance: Int
)
