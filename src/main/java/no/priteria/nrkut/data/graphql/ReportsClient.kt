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

object ReportsClient {

    const val observation = "observation"
    const val condition = "condition"

    /**
     * Checked first by createCachingClient; while it is null, every call invokes
     * addCachingToClient again.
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
        // Every report query goes through the caching client, never the passed-in client directly.
        val client = createCachingClient(apolloClient)
        // This when covers every EntityType, so a new type will not compile until it gets a branch
        // here.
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
            // The query takes an Int id; toInt() keeps only the low 32 bits of the Long.
            val response = client.query(GetCabinReportsQuery(id.toInt())).execute()
            val reports = response.data?.ntb_getCabinReports
            // Null data falls through to handleNoData and an empty-response error; an empty edge
            // list is still Success.
            reports?.let {
                return NetworkResult.Success(it.edges.map { edge -> edge.node.toEntityReport() })
            }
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
            // Same flow as the cabin query: Success on data, empty-response error on null,
            // exception error on throw.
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
            // Same flow as the cabin query, against ntb_getPoiReports.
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
            // Same flow as the cabin query, against ntb_getRouteReports; the id is narrowed to Int
            // here too.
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

    /**
     * Returns cachingClient when set; otherwise wraps the given client through
     * Apollo.addCachingToClient, passing 3600L.
     */
    private fun createCachingClient(apolloClient: ApolloClient): ApolloClient {
        return cachingClient ?: Apollo.addCachingToClient(apolloClient, 3600L)
    }
}
