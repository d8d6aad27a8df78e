/*
 * Immutable report record with an id, a type, an optional active window, description, areas and
 * media, plus its publisher, creation time and name.
 */
package no.priteria.nrkut.data.dto

import java.time.Instant
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.enums.ReportType

data class EntityReportDto(
    val id: Int,
    val activeFrom: Instant?,
    val activeTo: Instant?,
    val description: String?,
    val type: ReportType,
    val publishedBy: String,
    val areas: List<String>?,
    val createdAt: Instant,
    val media: List<MediaEntity>? = null,
    val name: String
)
