/*
 * Defines a Room table that stores check-ins on the device, one row per check-in.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The entityId index speeds queries that filter on that column.
 */
@Entity(
    tableName = "onDeviceCheckins",
    indices = [Index(value = ["entityId"])]
)
data class OnDeviceCheckin(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val type: String,
    val date: String,
    val name : String,
    val entityId: Long,
    val comment: String?,
    val imageUri: String? = null
)
