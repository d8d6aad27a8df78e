/*
 * Result of refreshing trips: the fetched trip entities with a paging end cursor, or an error
 * message.
 */
package no.priteria.nrkut.data.graphql

import no.priteria.nrkut.data.database.entity.MyTripEntity

sealed class RefreshMyTripsResult {
    data class Success(val myTrips: List<MyTripEntity>, val endCursor: String) : RefreshMyTripsResult()
    data class Error(val message: String, val cause: Exception? = null) : RefreshMyTripsResult()
}
