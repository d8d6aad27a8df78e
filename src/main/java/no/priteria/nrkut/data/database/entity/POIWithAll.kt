package no.priteria.nrkut.data.database.entity

/**
 * Every part is nullable, so readers must handle a missing entity or list.
 */
data class POIWithAll(
    var poiEntity: POIEntity? = null,
    val poiTypesList: List<PoiType>? = null,
    val picturesList: List<MediaEntity>? = null,
    val linkItemList: List<LinkItem>? = null,
    val groupList: List<Group>? = null,
    val areas: List<Area>? = null
)
