package no.priteria.nrkut.data.database.entity

import androidx.room.ForeignKey

import androidx.room.Entity
import androidx.room.Index

/**
 * Table connecting/linking a POI entry and its <code>MediaEntity</code>(s).
 * An entry in the table is a unique connection between POI and Media identified by
 * numeric IDs as primary key.
 */

/**
 * poiId leads the composite key, so the separate mediaId index serves lookups from the media side.
 */
@Entity(
    tableName = "poi_to_media",
    primaryKeys = ["poiId", "mediaId"],
    foreignKeys = [
        ForeignKey(entity = POIEntity::class, parentColumns = ["shortId"], childColumns = ["poiId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = MediaEntity::class, parentColumns = ["id"], childColumns = ["mediaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["poiId", "mediaId"])]
)
data class PoiMediaCrossRef(val poiId: Long, val mediaId: Long)
