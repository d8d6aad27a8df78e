/*
 * Downloads one route by id through an Apollo GraphQL query and returns it as a NetworkResult.
 * downloadRoute wraps the given client with caching, runs GetRouteQuery and maps the payload with
 * toRouteWithAll; missing data and exceptions are passed to ApolloErrorHandler and become Error
 * results holding string resource ids.
 */
package no.priteria.nrkut.data.graphql

import android.content.Context

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException

import no.priteria.nrkut.GetRouteQuery
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.RouteWithAll
import no.priteria.nrkut.data.mappers.toRouteWithAll
import no.priteria.nrkut.util.NetworkResult

/**
 * Client downloading a route based on its id
 */
object RouteClient {

    // Client used for caching data regarding the individual route
    private var cachingClient: ApolloClient? = null

    /**
     * Use to download single route based on routeId
     */
    suspend fun downloadRoute(
        apolloClient: ApolloClient,
        routeId: Long,
        context: Context
    ): NetworkResult<RouteWithAll> {
        var result: NetworkResult<RouteWithAll>
        try {
            // GetRouteQuery takes an Int id, so routeId is narrowed with toInt.
            val network = createCachingClient(apolloClient)
                .query(GetRouteQuery(routeId.toInt()))
                .execute()
            val loadedVal = network.data?.ntb_getRoute
            // Null covers both absent response data and a null ntb_getRoute field.
            result = if (loadedVal == null) {
                ApolloErrorHandler.handleNoData(
                    network,
                    "ntb_getRoute",
                    routeId.toString()
                )
                NetworkResult.Error(R.string.network_empty_response)
            } else {
                NetworkResult.Success(loadedVal.toRouteWithAll(context))
            }
        } catch (ex: ApolloException) {
            ApolloErrorHandler.handleApolloException(ex)
            result = NetworkResult.Error(R.string.network_exception)
        } catch (ex: Exception) {
            ApolloErrorHandler.handleLocalCodeException(ex)
            result = NetworkResult.Error(R.string.network_exception)
        }
        return result
    }

    /**
     * Returns cachingClient when set, otherwise wraps apolloClient with Apollo.addCachingToClient
     * using 3600L.
     */
    private fun createCachingClient(apolloClient: ApolloClient): ApolloClient {
        if (cachingClient != null) {
            return cachingClient as ApolloClient
        }

        return Apollo.addCachingToClient(apolloClient, 3600L)
    }

}
