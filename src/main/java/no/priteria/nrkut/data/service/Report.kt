/*
 * Holds one report for display, with the window in which it applies, its description, type, areas,
 * author and optional media.
 */
package no.priteria.nrkut.data.service

import java.time.Instant
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.enums.ReportType

data class Report(
    val id: Int,
    val activeFrom: Instant,
    val activeTo: Instant?,
    val description: String,
    val type: ReportType,
    val published: String,
    val areas: List<String>,
    val createdAt: Instant,
    val media: List<MediaEntity>?,
    val name: String
) {
    /**
     * Both bounds are strict, so a report whose activeFrom equals the current instant is not yet
     * active. A null activeTo means no end.
     */
    fun isActive() = activeFrom < Instant.now() && (activeTo == null || activeTo > Instant.now())
}
