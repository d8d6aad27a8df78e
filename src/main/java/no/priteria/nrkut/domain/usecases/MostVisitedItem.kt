/*
 * Holds a per-place visit summary: visit count, latest visit and offline flag, with entity type
 * and icon settable after construction.
 */
package no.priteria.nrkut.domain.usecases

import no.priteria.nrkut.domain.models.EntityTypeItem
import org.threeten.bp.ZonedDateTime

data class MostVisitedItem(
    val shortId: Long,
    val name: String,
    val numberOfVisits: Int,
    val lastVisited: ZonedDateTime,
    val hasOffline: Boolean,
    var entityTypeItem: EntityTypeItem? = null,
    var iconName: String? = null
)
