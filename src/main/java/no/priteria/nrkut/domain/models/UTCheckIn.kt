/*
 * Immutable record of one check-in, holding a zoned timestamp, a separate calendar date, an
 * optional comment and an offline flag defaulting to false.
 */
package no.priteria.nrkut.domain.models

import java.time.LocalDate
import java.time.ZonedDateTime

data class UTCheckIn (
    val id:Int?,
    val dateTime: ZonedDateTime,
    val name:String,
    val entityId:Long,
    val comment:String?,
    val isOffline:Boolean = false,
    val date: LocalDate
)
