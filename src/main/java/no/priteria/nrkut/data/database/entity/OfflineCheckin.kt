/*
 * Room entity for a check-in stored in offlineCheckins, holding a date, a name, an entity id, an
 * optional comment and a retry count.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "offlineCheckins"
)
/**
 * Because id starts as null, Room assigns the key when the row is inserted.
 */
data class OfflineCheckin (
        @PrimaryKey(autoGenerate = true) var id: Int? = null,
        var date: String,
        var name: String,
        var entityId: Long,
        var numRetries: Int = 0,
        val comment: String? = null
)
