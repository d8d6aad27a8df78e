/*
 * Plain row holding one entity's check-in total, last check-in and offline flag.
 */
package no.priteria.nrkut.data.database.entity

data class TotalCheckins(
    val entityId: Long,
    val name: String,
    val totalCheckins: Int,
    val lastCheckin: String,
    val hasOffline: Boolean
)
