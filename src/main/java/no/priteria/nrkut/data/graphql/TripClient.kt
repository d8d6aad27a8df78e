package no.priteria.nrkut.data.graphql

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import no.priteria.nrkut.GetTripQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.UpdateMyTripMutation
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.TripWithAll
import no.priteria.nrkut.data.mappers.GroupMapper.fromTrip
import no.priteria.nrkut.data.mappers.TripMapper.toAreas
import no.priteria.nrkut.data.mappers.TripMapper.toLinkItems
import no.priteria.nrkut.data.mappers.TripMapper.toMedia
import no.priteria.nrkut.data.mappers.TripMapper.toTripEntity
import no.priteria.nrkut.type.NTB_MyTripUpdateInput
import no.priteria.nrkut.type.NTB_UpdateMyTripInput
import no.priteria.nrkut.util.NetworkResult

/**
 * Utility object for making Apollo GraphQL calls for trip management.
 * Provides suspend functions with automatic error handling.
 */
object TripClient {

    /**
     * Data class to hold trip data with cabins and POIs
     */
    data class DownloadTripResult(
        val tripWithAll: TripWithAll,
        val recommendedCabins: List<CabinEntity>? = null,
        val recommendedPois: List<POIEntity>? = null
    )

    /**
     * Cached Apollo client instance for download operations.
     */
    private var cachingClient: ApolloClient? = null

    /**
     * Executes the GetTrip query and returns a NetworkResult.
     * Handles missing data, network exceptions and local exceptions.
     *
     * @param apolloClient The ApolloClient instance to use for the query
     * @param tripId The ID of the trip to fetch
     * @param context Context used when mapping the trip's groups
     * @return NetworkResult<DownloadTripResult> containing the trip data or error message
     */
    suspend fun downloadTrip(
        apolloClient: ApolloClient,
        tripId: Long,
        context: Context
    ): NetworkResult<DownloadTripResult> {
        // The try also covers building the caching client, so a failure there becomes an Error
        // result instead of escaping.
        return try {
            // This is the cached client if one is set; otherwise baseClient is extended with
            // caching and an expireAfter of 3600.
            val clientToUse = createCachingClient(apolloClient)

            // tripId is narrowed with toInt(), so ids outside the Int range wrap silently; for
            // example, 4294967301 (2^32 + 5) becomes 5.
            val response = clientToUse.query(
                GetTripQuery(id = tripId.toInt())
            ).execute()

            // A null ntb_getTrip is treated as a missing trip rather than an exception.
            val data = response.data?.ntb_getTrip
            if (data != null) {
                val tripEntity = toTripEntity(data)
                val links = toLinkItems(data.links)
                val media = toMedia(data.media)
                val groups = fromTrip(data.groups, context)
                val areas = toAreas(data.areas)
                // Null cabins or pois become empty lists, so both recommended lists in a Success
                // are never null.
                val recommendedCabins = data.cabins?.toRecomendedCabin() ?: emptyList()
                val recommendedPois = data.pois?.toPoiEntityList() ?: emptyList()

                NetworkResult.Success(
                    DownloadTripResult(
                        tripWithAll = TripWithAll(
                            tripEntity = tripEntity,
                            picturesList = media,
                            linkItemList = links,
                            groupList = groups,
                            areas = areas
                        ),
                        recommendedCabins = recommendedCabins,
                        recommendedPois = recommendedPois
                    )
                )
            } else {
                // The query name and id are passed along for reporting only; the caller gets just
                // the empty-response message.
                ApolloErrorHandler.handleNoData(
                    response,
                    "ntb_getTrip",
                    tripId.toString()
                )
                NetworkResult.Error(R.string.network_empty_response)
            }
        } catch (e: ApolloException) {
            // ApolloException must be caught before the general Exception, or network failures
            // would go to the local-code handler.
            ApolloErrorHandler.handleApolloException(e)
            NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            // Mapping failures land here, such as the NullPointerException from point!! when a POI
            // or cabin geometry yields no point.
            ApolloErrorHandler.handleLocalCodeException(e)
            NetworkResult.Error(R.string.network_exception)
        }
    }

    /**
     * Updates a trip's public visibility by mutating the ntb_updateMyTrip field.
     *
     * @param apolloClient The ApolloClient instance to use for the query
     * @param listId The ID of the trip that is being updated
     * @param isPublic The status change, which should be reflected in the mutation
     * @return Result<Long> containing the trip id or a failure with error message.
     */
    suspend fun updateMyTrip(
        apolloClient: ApolloClient,
        listId: Long,
        isPublic: Boolean,
    ): Result<Long> {
        // Only ApolloException is caught here; any other exception propagates to the caller.
        val response = try {
            val updateInput = NTB_MyTripUpdateInput(
                isShared = Optional.presentIfNotNull(isPublic),
            )
            // listId is narrowed to Int and wraps in the same way as tripId.
            val variables = NTB_UpdateMyTripInput(
                id = listId.toInt(),
                data = updateInput,
            )
            var update = UpdateMyTripMutation(input = variables)
            apolloClient.mutation(update).execute()
        } catch (e: ApolloException) {
            ApolloErrorHandler.handleApolloException(e)
            return Result.failure(e)
        }

        return when {
            // Any GraphQL error fails the update, even if data was also returned.
            response.hasErrors() -> {
                return Result.failure(ErrorException())
            }

            else -> {
                val updatedTripId = response.data?.ntb_updateMyTrip
                if (updatedTripId != null) {
                    // On success the caller's listId is echoed back; updated == false fails with
                    // ErrorException.
                    if (updatedTripId.updated) {
                        return Result.success(listId)
                    }
                    Result.failure(ErrorException())
                } else {
                    ApolloErrorHandler.handleNoData(
                        response,
                        "ntb_updateMyTrip",
                    )
                    // A missing ntb_updateMyTrip field is reported apart from a rejected update.
                    Result.failure(NoDataException())
                }
            }
        }
    }

    /**
     * Returns the cached Apollo client if one is set, otherwise the base client extended with caching.
     *
     * @param baseClient The base ApolloClient to extend with caching
     * @return ApolloClient instance configured for caching
     */
    private fun createCachingClient(baseClient: ApolloClient): ApolloClient {
        return cachingClient ?: Apollo.addCachingToClient(
            apolloClient = baseClient,
            timeoutSeconds = 3600L
        )
    }
}
