/*
 * Downloads all of the user's trips by paging a GraphQL query 100 trips at a time, following each
 * page's end cursor until it comes back blank. refreshMyTrips drives the loop and collects the
 * mapped entities, while getChunkedMyTrips builds one page request and turns the response or its
 * exceptions into a RefreshMyTripsResult.
 */
package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import no.priteria.nrkut.data.database.entity.MyTripEntity

import no.priteria.nrkut.FindMyTripsQuery
import no.priteria.nrkut.data.mappers.MyTripMapper
import no.priteria.nrkut.type.FindTripsPageOptionsInput
import no.priteria.nrkut.type.NTB_FindTripsInput

object MyTripsClient {

    suspend fun refreshMyTrips(
        apolloClient: ApolloClient,
    ): RefreshMyTripsResult {
        val myTrips = mutableListOf<MyTripEntity>()
        var nextCursor: String = ""

        var response = getChunkedMyTrips(apolloClient, nextCursor)
        // A failure on the first page is returned as is; failures on later pages only stop the
        // paging.
        if (response is RefreshMyTripsResult.Error) return response

        do {
            when(response){
                is RefreshMyTripsResult.Success -> {
                    myTrips.addAll(response.myTrips)
                    nextCursor = response.endCursor
                }
                is RefreshMyTripsResult.Error -> {
                    // A blank cursor ends the loop, so trips gathered from earlier pages are still
                    // returned as a Success.
                    nextCursor = ""
                }
            }
            if (nextCursor.isNotBlank()) {
                response = getChunkedMyTrips(apolloClient, nextCursor)
            }
        } while (nextCursor.isNotBlank())

        // The combined result carries a blank cursor, as paging is over.
        return RefreshMyTripsResult.Success(myTrips = myTrips, endCursor = "")
    }

    suspend fun getChunkedMyTrips(
        apolloClient: ApolloClient,
        afterCursor: String,
    ): RefreshMyTripsResult {
        // A blank cursor requests the first page; any other cursor is sent as afterCursor to get
        // the page after it.
        val pageOptions = if (afterCursor.isBlank()) {
            FindTripsPageOptionsInput(limit = Optional.presentIfNotNull(100))
        } else {
            FindTripsPageOptionsInput(
                limit = Optional.presentIfNotNull(100),
                afterCursor = Optional.presentIfNotNull(afterCursor)
            )
        }
        val findMyTripsInput = NTB_FindTripsInput(
            pageOptions = Optional.presentIfNotNull(pageOptions)
        )
        val query = FindMyTripsQuery(Optional.presentIfNotNull(findMyTripsInput))
        return try {
            val data = apolloClient.query(query).execute().data?.ntb_findMyTrips
            // Null data or a null end cursor gives a blank cursor, which the caller treats as the
            // last page.
            if (data != null) {
                val result = data.edges
                val nextCursor = data.pageInfo.endCursor
                RefreshMyTripsResult.Success(
                    myTrips = MyTripMapper.toMyTripEntities(result) ?: emptyList(),
                    endCursor = nextCursor ?: ""
                )
            } else {
                RefreshMyTripsResult.Success(myTrips = emptyList(), endCursor = "")
            }
        } catch (exception: ApolloException) {
            ApolloErrorHandler.handleApolloException(exception)
            RefreshMyTripsResult.Error(message = "Error", cause = exception)
        } catch (exception: NoDataException) {
            RefreshMyTripsResult.Error(message = "Error", cause = exception)
        }
    }
}
