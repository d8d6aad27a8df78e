/*
 * Downloads one cabin over GraphQL and assembles it, with its related data, into one CabinWithAll
 * wrapped in a NetworkResult. The query runs through an HTTP-cached client and each part of the
 * response goes through the mappers. Missing data and thrown exceptions are passed to
 * ApolloErrorHandler and become NetworkResult.Error with a string resource.
 */
package no.priteria.nrkut.data.graphql

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpExpireTimeout
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import no.priteria.nrkut.GetCabinQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.mappers.CabinMapper
import no.priteria.nrkut.data.mappers.GroupMapper
import no.priteria.nrkut.data.mappers.toAreaList
import no.priteria.nrkut.util.NetworkResult

/**
 * Class handling the downloads of cabins
 */
object CabinClient {

    /**
     * Download a cabin and its data. Returns a NetworkResult.Error on failure
     */
    suspend fun downloadCabin(
        apolloClient: ApolloClient,
        cabinId: Long,
        context: Context,
    ): NetworkResult<CabinWithAll> {
        try {
            val response = createCachingClient(apolloClient)
                .query(GetCabinQuery(cabinId.toInt()))
                .execute()

            // Null when the response carries no ntb_getCabin payload, which leads to the
            // empty-response branch rather than an exception.
            val data = response.data?.ntb_getCabin

            return if (data != null) {
                val cabinEntity = CabinMapper.toCabinEntity(data)
                val links = CabinMapper.toLinkItems(data.links)
                val mediaEntities = CabinMapper.toMedia(data.media)
                // Facilities and opening hours are keyed by the requested cabinId, not by an id
                // read from the response.
                val facilityTypes = CabinMapper.toFacilities(data.facilities, cabinId)
                val group = GroupMapper.fromCabin(data.owner, context)
                val openingHours = CabinMapper.toOpeningHours(data.openingHours, cabinId)
                val areaList = data.areas.toAreaList()

                val combinedCabin = CabinWithAll(
                    cabinEntity,
                    facilityTypes,
                    group,
                    mediaEntities,
                    openingHours,
                    links,
                    areaList
                )
                NetworkResult.Success(combinedCabin)
            } else {
                ApolloErrorHandler.handleNoData(response, "ntb_getCabin", cabinId.toString())
                NetworkResult.Error(R.string.network_empty_response)
            }
        } catch (e: ApolloException) {
            // ApolloException must be caught before Exception, since it is a subclass; other
            // failures, such as mapper errors, fall to the second handler.
            ApolloErrorHandler.handleApolloException(e)
            return NetworkResult.Error(R.string.network_exception)
        } catch (e: Exception) {
            ApolloErrorHandler.handleLocalCodeException(e)
            return NetworkResult.Error(R.string.network_exception)
        }
    }

    /**
     * Null by default; once set, every download uses it and ignores the client passed in.
     */
    private var cachingClient: ApolloClient? = null

    // Uses the preset client if any, otherwise builds a cache-first client with a one hour expiry
    private fun createCachingClient(originalClient: ApolloClient): ApolloClient {
        return cachingClient ?: run {
            originalClient
                .newBuilder()
                .httpFetchPolicy(HttpFetchPolicy.CacheFirst)
                .httpExpireTimeout(3600000L)
                .build()
        }
    }

    internal fun setCachingClient(client: ApolloClient) {
        cachingClient = client
    }
}
