package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key makes each POI–group pair unique. Its index leads with poiId, so groupId gets
 * its own index for lookups by group.
 */
@Entity(
    tableName = "POI_Group_table",
    primaryKeys = ["poiId", "groupId"],
    indices = [Index("groupId")]
)
data class PoiGroupCrossRef(
    val poiId: Long,
    val groupId: Long
)
