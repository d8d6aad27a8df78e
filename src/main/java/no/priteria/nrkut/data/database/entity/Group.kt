/*
 * Room row for a group, keyed by an id supplied by the caller.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "groups"
)
data class Group(
	@PrimaryKey var id: Long,
	var name: String,
	var url: String?,
	var logoUrl: String?
)
