package no.priteria.nrkut.data.database.entity

import androidx.room.Junction

import androidx.room.Relation

import androidx.room.Embedded

/**
 * The POI with its pictures, loaded through the poi_to_media junction. Both fields default to
 * null, so callers must handle a missing POI or picture list.
 */
data class POIWithPictures(
    @Embedded var poiEntity: POIEntity? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(PoiMediaCrossRef::class, parentColumn = "poiId", entityColumn = "mediaId")
    )
    val picturesList: List<MediaEntity>? = null
)
