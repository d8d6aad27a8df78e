package no.priteria.nrkut.data.database.entity

/**
 * Plain holder with no Room annotations. Both fields default to null, so callers must handle a
 * missing POI or picture list.
 */
data class POIWithPictures(
    var poiEntity: POIEntity? = null,
    val picturesList: List<MediaEntity>? = null
)
