package no.priteria.nrkut.data.database.entity

/**
 * Plain holder with no Room annotations, so it is filled by hand rather than by a relation query.
 * Both fields may be null.
 */
data class POIWithLinks(
    var poiEntity: POIEntity? = null,
    val linkItemList: List<LinkItem>? = null
    )
