package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * Table connecting/linking a POI entry and its <code>MediaEntity</code>(s).
 * An entry in the table is a unique connection between POI and Media identified by
 * numeric IDs as primary key.
 */
@Entity(
    tableName = "POI_Media_table",
    primaryKeys = ["poiId", "mediaId"],
    indices = [(Index("poiId")), (Index("mediaId"))]
)

/**
 * poiId leads the composite key, so the separate mediaId index serves lookups from the media side.
 */
data class PoiMediaCrossRef(val poiId: Long, val mediaId: Long)
