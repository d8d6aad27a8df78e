package no.priteria.nrkut.data.database.entity

import no.priteria.nrkut.enums.EntityType

/**
 * itemType is fixed once built, while position, distance and detailsLoaded can change.
 */
data class NearbyListItem (
    var shortId: Long,
    var lat: Double,
    var lng: Double,
    val itemType: EntityType,
    var distance: Int,
    var detailsLoaded: Boolean
        )
