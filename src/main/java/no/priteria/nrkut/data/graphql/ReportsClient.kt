/*
 * Fetches the reports attached to a cabin, POI, trip or route through Apollo GraphQL queries and
 * turns them into EntityReportDto lists. getReportsForEntity first obtains a caching client, then
 * picks one of four private fetchers by EntityType. Each fetcher runs its query and maps every
 * edge node with the matching toEntityReport extension. When data is missing or an exception is
 * thrown, the fetcher passes the details to ApolloErrorHandler and returns a NetworkResult.Error
 * carrying a string resource. The four mappers share one shape: optional timestamps parsed as
 * Instant, the type string folded into ReportType, group names joined into one publisher string,
 * and media converted to MediaEntity.
 */
package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import no.priteria.nrkut.GetCabinReportsQuery
import no.priteria.nrkut.GetPoiReportsQuery
import no.priteria.nrkut.GetRouteReportsQuery
import no.priteria.nrkut.GetTripReportsQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.data.dto.EntityReportDto
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.NetworkResult
import java.time.Instant
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.enums.ReportType

object ReportsClient {

    const val observation = "observation"
    const val condition = "condition"

    /**
     * Returned as-is by createCachingClient when set; while null, every call hands the caller's
     * client to Apollo.addCachingToClient.
     */
    private var cachingClient: ApolloClient? = null

    /**
     * Get all reports for given entity id.
     * @param apolloClient client to use for requests
     * @param entityId id of entity to get reports for
     * @param entityType type of entity to get reports for
     * @return network result with list of reports
     */
    suspend fun getReportsForEntity(
        apolloClient: ApolloClient,
        entityId: Long,
        entityType: EntityType
    ): NetworkResult<List<EntityReportDto>> {
        // Every fetcher receives this wrapped client, not the raw one passed in, so all four
        // report queries go through the same caching setup.
        val client = createCachingClient(apolloClient)
        // Used as an expression with no else branch, so the when must cover every EntityType
        // value; a new enum constant will not compile until it gets a branch here.
        return when (entityType) {
            EntityType.CABIN -> getReportsForCabin(entityId, client)
            EntityType.POI -> getReportsForPoi(entityId, client)
            EntityType.TRIP -> getReportsForTrip(entityId, client)
            EntityType.ROUTE -> getReporsForRoute(entityId, client)
        }
    }

    /**
     * Fetch all reports for a cabin.
     * @param id cabin id
     * @param client apollo client to use for network request
     * @return network result with list of reports for cabin
     */
    private suspend fun getReportsForCabin(
        id: Long,
        client: ApolloClient
    ): NetworkResult<List<EntityReportDto>> {
        try {
            // The query takes an Int, so the Long id is narrowed with toInt(); an id beyond the
            // Int range keeps only its low 32 bits.
            val response = client.query(GetCabinReportsQuery(id.toInt())).execute()
            val reports = response.data?.ntb_getCabinReports
            // The return inside let leaves the whole function with Success; execution falls
            // through only when data or the ntb_getCabinReports field is null. Mapping runs inside
            // the try, so one node that fails to convert aborts the whole list.
            reports?.let {
                return NetworkResult.Success(it.edges.map { edge -> edge.node.toEntityReport() })
            }
            // A response without the field is logged with the field name and id, then reported as
            // an empty response rather than as an empty Success list.
            ApolloErrorHandler.handleNoData(response, "ntb_getCabinReports", id.toString())
            return NetworkResult.Error(R.string.network_empty_response)
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            return NetworkResult.Error(R.string.network_exception)
        }
    }

    /**
     * Fetch all reports for a trip.
     * @param id trip id
     * @param client apollo client to use for network request
     * @return network result with list of reports for trip
     */
    private suspend fun getReportsForTrip(
        id: Long,
        client: ApolloClient
    ): NetworkResult<List<EntityReportDto>> {
        try {
            // Same flow as getReportsForCabin, using the trip query and the ntb_getTripReports
            // field; the id is narrowed to Int the same way.
            val response = client.query(GetTripReportsQuery(id.toInt())).execute()
            val reports = response.data?.ntb_getTripReports
            reports?.let {
                return NetworkResult.Success(it.edges.map { edge -> edge.node.toEntityReport() })
            }
            ApolloErrorHandler.handleNoData(response, "ntb_getTripReports", id.toString())
            return NetworkResult.Error(R.string.network_empty_response)
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            return NetworkResult.Error(R.string.network_exception)
        }
    }

    /**
     * Fetch all reports for a poi.
     * @param id poi id
     * @param client apollo client to use for network request
     * @return network result with list of reports for poi
     */
    private suspend fun getReportsForPoi(
        id: Long,
        client: ApolloClient
    ): NetworkResult<List<EntityReportDto>> {
        try {
            // Same flow as getReportsForCabin, using the POI query and the ntb_getPoiReports
            // field.
            val response = client.query(GetPoiReportsQuery(id.toInt())).execute()
            val reports = response.data?.ntb_getPoiReports
            reports?.let {
                return NetworkResult.Success(it.edges.map { edge -> edge.node.toEntityReport() })
            }
            ApolloErrorHandler.handleNoData(response, "ntb_getPoiReports", id.toString())
            return NetworkResult.Error(R.string.network_empty_response)
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            return NetworkResult.Error(R.string.network_exception)
        }
    }

    /**
     * Fetch all reports for a route.
     * @param id route id
     * @param client apollo client to use for network request
     * @return network result with list of reports for route
     */
    private suspend fun getReporsForRoute(
        id: Long,
        client: ApolloClient
    ): NetworkResult<List<EntityReportDto>> {
        try {
            // Same flow as getReportsForCabin, using the route query and the ntb_getRouteReports
            // field.
            val response = client.query(GetRouteReportsQuery(id.toInt())).execute()
            val reports = response.data?.ntb_getRouteReports
            reports?.let {
                return NetworkResult.Success(it.edges.map { edge -> edge.node.toEntityReport() })
            }
            ApolloErrorHandler.handleNoData(response, "ntb_getRouteReports", id.toString())
            return NetworkResult.Error(R.string.network_empty_response)
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            return NetworkResult.Error(R.string.network_exception)
        }
    }

    private fun createCachingClient(apolloClient: ApolloClient): ApolloClient {
        // If cachingClient holds a client, that client is returned and the argument is ignored;
        // otherwise the argument goes to Apollo.addCachingToClient with 3600L, and the result is
        // not written back to cachingClient.
        return cachingClient ?: Apollo.addCachingToClient(apolloClient, 3600L)
    }
}

/**
 * Maps TripReport DTO to EntityReport.
 */
internal fun GetTripReportsQuery.Node.toEntityReport(): EntityReportDto {
    // The arguments before createdAt are positional, so they must follow the EntityReportDto
    // constructor order: id, activeFrom, activeTo, description, type, publisher text, areas. Each
    // timestamp is cast to String and read by Instant.parse, which needs ISO-8601 instant text. A
    // missing activeFrom or activeTo stays null. createdAt is parsed unconditionally, so a null or
    // malformed value throws, and the fetcher's catch turns that into an error result.
    return EntityReportDto(
        id, activeFrom?.let { Instant.parse(it as String) },
        activeTo?.let { Instant.parse(it as String) },
        description,
        when {
            // Only the exact string "observation" maps to Observation; any other value, including
            // a different letter case, becomes Condition.
            type == "observation" -> ReportType.Observation
            else -> ReportType.Condition
        },
        groups?.let {
            // Joins the group names into one publisher string: [A] gives "A", [A, B] gives "A og
            // B", and [A, B, C] gives "A, B og C". A null or empty list yields "Ukjent".
            when {
                it.size == 1 -> it.first().name
                it.size > 1 -> {
                    // For [A, B, C, D], takeLast(2) is [C, D] and dropLast(2) is [A, B], so the
                    // loop writes "A, B, " and the final append adds "C og D".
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
    // The fifth and sixth MediaEntity arguments are fixed at null and 0 instead of being read from
    // the response; unlike the route, POI and cabin versions, no seventh argument is passed.
    return map { item -> MediaEntity(item.id.toLong(), item.uri, item.description, item.photographer, null, 0) }
}

/**
 * Maps RouteReport DTO to EntityReport
 */
internal fun GetRouteReportsQuery.Node.toEntityReport(): EntityReportDto {
    // Same mapping as the trip node, with the same ISO-8601 parsing, "observation" check and group
    // joining; only the media conversion differs, using the route medium type.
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
    // Same as the trip media conversion, but passes emptyList() explicitly as the seventh
    // MediaEntity argument.
    return map { item -> MediaEntity(item.id.toLong(), item.uri, item.description, item.photographer, null, 0, emptyList()) }
}

/**
 * Maps PoiReport DTO to EntityReport
 */
internal fun GetPoiReportsQuery.Node.toEntityReport(): EntityReportDto {
    // Same mapping as the trip and route nodes, applied to the POI query's node type.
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
    // Uses named arguments, so the order can differ from the trip mapper while each field gets the
    // same value; publishedBy holds the joined group string, and empty or missing groups give
    // "Ukjent".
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
