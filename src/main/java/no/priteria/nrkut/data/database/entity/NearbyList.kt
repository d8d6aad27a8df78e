package no.priteria.nrkut.data.database.entity

import java.time.ZonedDateTime

/**
 * Equality includes updatedAt, so lists that differ only by timestamp are unequal.
 */
data class NearbyList (
    val id: Long,
    val title: String,
    val distance: Int,
    var updatedAt: ZonedDateTime
        )
