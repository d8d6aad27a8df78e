/*
 * Stores one past search per row, keyed by a string id, with its title, map position, zoom, time
 * and type flags.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "LoggedSearches"
)
/**
 * Room stores each Boolean flag as 0 or 1. The SQL default of 0 on isRoute and isList makes rows
 * inserted without them read as false.
 */
data class LoggedSearch(
    @PrimaryKey var id: String,

    var title: String,
    var subTitle: String? = null,
    var zoom:Double = 0.0,
    var image:String? = null,
    var lat:Double = 0.0,
    var lng:Double = 0.0,
    var unixTime: Long = 0,
    var isTrip: Boolean = false,
    var isCabin: Boolean = false,
    var isPoi: Boolean = false,
    @ColumnInfo(defaultValue = "0") var isRoute: Boolean = false,
    @ColumnInfo(defaultValue = "0") var isList: Boolean = false
)
