/*
 * Mutable value holding a bookmarked entity's display fields, position and last visit.
 */
package no.priteria.nrkut.ui.models

import no.priteria.nrkut.enums.EntityType
import org.threeten.bp.ZonedDateTime

/**
 * Only shortId and entityType are required; every other field defaults to zero, null or false.
 */
data class BookmarkModel(
    var shortId: Long,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var title: String? = null,
    var subTitle: String? = null,
    var imageURL: String? = null,
    var iconId: Int? = null,
    var distance: Int = 0,
    var lastVisitedDate: ZonedDateTime? = null,
    var sjekkUTIsAvailable: Boolean = false,
    var entityType: EntityType
)
