/*
 * Room row naming one facility of a cabin; a null id is generated on insert.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "facilityType"
)
data class FacilityType(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var cabinId: Long,
    var name: String
)
