package no.priteria.nrkut.data.graphql

import java.time.Instant

import no.priteria.nrkut.GetCabinReportsQuery
import no.priteria.nrkut.GetPoiReportsQuery
import no.priteria.nrkut.GetRouteReportsQuery
import no.priteria.nrkut.GetTripReportsQuery
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.dto.EntityReportDto
import no.priteria.nrkut.data.enums.ReportType

/**
 * Maps TripReport DTO to EntityReport.
 */
internal fun GetTripReportsQuery.Node.toEntityReport(): EntityReportDto {
    // Each field of the trip report node is copied across; activeFrom and activeTo stay null when
    // absent, otherwise they must be ISO-8601 strings or Instant.parse throws.
    return EntityReportDto(
        id, activeFrom?.let { Instant.parse(it as String) },
        activeTo?.let { Instant.parse(it as String) },
        description,
        when {
            // Only the exact string "observation" maps to Observation; any other value, including
            // null, becomes Condition.
            type == "observation" -> ReportType.Observation
            else -> ReportType.Condition
        },
        groups?.let {
            // Group names are joined into one Norwegian phrase. A null or empty list gives
            // "Ukjent", and a single group gives its own name.
            when {
                it.size == 1 -> it.first().name
                it.size > 1 -> {
                    // The last two groups are joined with " og " and all earlier ones get ", "
                    // after them, so [A, B, C] gives "A, B og C" and [A, B] gives "A og B".
                    val lastTwoGroups = it.takeLast(2)
                    val groupsWithoutLast2 = it.dropLast(2)
                    val stringBuilder = java.lang.StringBuilder()
                        for (group in groupsWithoutLast2) {
                            stringBuilder.append(group.name + ", ")
                        }
                        stringBuilder
                            .append("${lastTwoGroups[0].name} og ${lastTwoGroups[1].name}").toString()
                }
                else -> "Ukjent"
            }
        } ?: "Ukjent",
        areas?.map { area -> area.name },
        createdAt = createdAt.let { Instant.parse(it as String) },
        media?.toMediaEntity(),
        name = name
    )

}

/**
 * Gets a list of media entities in a trip report
 */
private fun List<GetTripReportsQuery.Medium>.toMediaEntity(): List<MediaEntity> {
    // The trip mapping passes six arguments, while the route, POI and cabin mappings also pass
    // emptyList() as a seventh.
    return map { item -> MediaEntity(item.id.toLong(), item.uri, item.description, item.photographer, null, 0) }
}

/**
 * Maps RouteReport DTO to EntityReport
 */
internal fun GetRouteReportsQuery.Node.toEntityReport(): EntityReportDto {
    // This repeats the trip mapping for route reports, including the same group-name phrasing and
    // "Ukjent" fallback.
    return EntityReportDto(
        id, activeFrom?.let { Instant.parse(it as String) },
        activeTo?.let { Instant.parse(it as String) },
        description,
        when {
            type == "observation" -> ReportType.Observation
            else -> ReportType.Condition
        },
        groups?.let {
            when {
                it.size == 1 -> it.first().name
                it.size > 1 -> {
                    val lastTwoGroups = it.takeLast(2)
                    val groupsWithoutLast2 = it.dropLast(2)
                    val stringBuilder = java.lang.StringBuilder()
                    for (group in groupsWithoutLast2) {
                        stringBuilder.append(group.name + ", ")
                    }
                    stringBuilder
                        .append("${lastTwoGroups[0].name} og ${lastTwoGroups[1].name}").toString()
                }
                else -> "Ukjent"
            }
        } ?: "Ukjent",
        areas?.map { area -> area.name },
        createdAt = createdAt.let { Instant.parse(it as String) },
        media?.routeReportMediumToMediaEntity(),
        name = name
    )
}

/**
 * Gets a list of media entities in a route report
 */
private fun List<GetRouteReportsQuery.Medium>.routeReportMediumToMediaEntity(): List<MediaEntity> {
    return map { item -> MediaEntity(item.id.toLong(), item.uri, item.description, item.photographer, null, 0, emptyList()) }
}

/**
 * Maps PoiReport DTO to EntityReport
 */
internal fun GetPoiReportsQuery.Node.toEntityReport(): EntityReportDto {
    return EntityReportDto(
        id, activeFrom?.let { Instant.parse(it as String) },
        activeTo?.let { Instant.parse(it as String) },
        description,
        when {
            type == "observation" -> ReportType.Observation
            else -> ReportType.Condition
        },
        groups?.let {
            when {
                it.size == 1 -> it.first().name
                it.size > 1 -> {
                    val lastTwoGroups = it.takeLast(2)
                    val groupsWithoutLast2 = it.dropLast(2)
                    val stringBuilder = java.lang.StringBuilder()
                    for (group in groupsWithoutLast2) {
                        stringBuilder.append(group.name + ", ")
                    }
                    stringBuilder
                        .append("${lastTwoGroups[0].name} og ${lastTwoGroups[1].name}").toString()
                }
                else -> "Ukjent"
            }
        } ?: "Ukjent",
        areas?.map { area -> area.name },
        createdAt = createdAt.let { Instant.parse(it as String) },
        media?.poiReportMediumToMediaEntity(),
        name = name
    )
}

/**
 * Gets a list of media entities in a poi report
 */
private fun List<GetPoiReportsQuery.Medium>.poiReportMediumToMediaEntity(): List<MediaEntity> {
    return map { item -> MediaEntity(item.id.toLong(), item.uri, item.description, item.photographer, null, 0, emptyList()) }
}

/**
 * Maps CabinReport DTO to EntityReport
 */
internal fun GetCabinReportsQuery.Node.toEntityReport(): EntityReportDto {
    // Named arguments are used here, so the order of fields differs from the positional calls
    // above without changing which field gets which value.
    return EntityReportDto(
        id, type = when {
            type == "observation" -> ReportType.Observation
            else -> ReportType.Condition
        },

        activeFrom = activeFrom?.let { Instant.parse(it as String) },
        activeTo = activeTo?.let { Instant.parse(it as String) },
        createdAt = createdAt.let { Instant.parse(it as String) },
        description = description,
        name = name,
        publishedBy = groups?.let {
            when {
                it.size == 1 -> it.first().name
                it.size > 1 -> {
                    val lastTwoGroups = it.takeLast(2)
                    val groupsWithoutLast2 = it.dropLast(2)
                    val stringBuilder = java.lang.StringBuilder()
                    for (group in groupsWithoutLast2) {
                        stringBuilder.append(group.name + ", ")
                    }
                    stringBuilder
                        .append("${lastTwoGroups[0].name} og ${lastTwoGroups[1].name}").toString()
                }
                else -> "Ukjent"
            }
        } ?: "Ukjent",
        areas = areas?.map { area -> area.name },
        media = media?.cabinReportMediumToMediaEntity(),
    )
}

/**
 * Gets a list of media entities in a cabin report
 */
private fun List<GetCabinReportsQuery.Medium>.cabinReportMediumToMediaEntity(): List<MediaEntity> {
    return map { item -> MediaEntity(item.id.toLong(), item.uri, item.description, item.photographer, null, 0, emptyList()) }
}
