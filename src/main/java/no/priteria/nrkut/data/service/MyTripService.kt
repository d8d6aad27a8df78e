/*
 * Coordinates the signed-in user's trips between the remote GraphQL API and the local repository.
 * Each remote call first gets the user's ID token from UserService and builds an authorized Apollo
 * client. A missing token ends the call with an error value, so no request is sent. Successful
 * remote results are written to the repository, and reads come only from the repository, as flows
 * or lists. Bounding-box queries are mapped either to domain trips or to short IDs.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.MyTripEntity
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.MyTripsClient
import no.priteria.nrkut.data.graphql.NotAuthenticatedException
import no.priteria.nrkut.data.graphql.RefreshMyTripsResult
import no.priteria.nrkut.data.graphql.TripClient
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.data.repository.MyTripRepository
import no.priteria.nrkut.domain.models.UTTrip

class MyTripService private constructor(applicationContext: Context) {
    private val repository = MyTripRepository(applicationContext)
    private val userService: UserService = UserService.getInstance(applicationContext)

    suspend fun refreshMyTrips(): RefreshMyTripsResult {
        // A missing token returns an Error with a bare Exception instead of throwing.
        val userToken =
            userService.getUserIdToken() ?: return RefreshMyTripsResult.Error(
                "No user token",
                Exception()
            )
        val apolloClient = Apollo.apolloClientAuthorized(userToken, false)
        val result = MyTripsClient.refreshMyTrips(apolloClient)
        // Only a Success writes the fetched trips to the repository; an Error leaves the cached
        // trips untouched and goes back to the caller as it is.
        when (result) {
            is RefreshMyTripsResult.Error -> return result
            is RefreshMyTripsResult.Success -> {
                val myTrips = result.myTrips
                repository.insertAll(myTrips)
            }
        }
        return result
    }

    fun count(): Flow<Int> = repository.count()

    fun getMyTripsFlow(): Flow<PagingData<MyTripEntity>> = repository.getMyTripsFlow()

    suspend fun updateMyTrip(tripId: Long, isPublic: Boolean): Result<Long> {
        val userToken = userService.getUserIdToken() ?: return Result.failure(
            NotAuthenticatedException()
        )
        val apolloClient = Apollo.apolloClientAuthorized(userToken)
        val updateMyTripResult = TripClient.updateMyTrip(apolloClient, tripId, isPublic)
        if (updateMyTripResult.isSuccess) {
            // The local row changes only after the server reports success with a non-null value,
            // so a failed request keeps the cached isPublic as it was. The caller gets the
            // server's Result either way.
            updateMyTripResult.getOrNull()?.let { repository.updateMyTrip(tripId, isPublic) }
        }
        return updateMyTripResult
    }

    fun getMyTripsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<UTTrip>> {
        // Each list the repository emits is converted entity by entity into UTTrip domain objects.
        return repository.getMyTripsInBBoxFlow(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon
        ).map { myTrips -> myTrips.map { TripMapper.myTripEntityToTripDomain(it) } }
    }

    suspend fun getMyTripsInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): List<UTTrip> {
        return repository.getMyTripsInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
            .map {
                TripMapper.myTripEntityToTripDomain(it)
            }
    }

    fun getMyTripIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<Long>> {
        // Reuses the same bounding-box entity query as getMyTripsInBBoxFlow but keeps only each
        // trip's shortId.
        return repository.getMyTripsInBBoxFlow(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon
        ).map { myTrips -> myTrips.map { it.shortId } }
    }

    fun getAllMyTripsWithBookmarkWithIds(ids: List<Long>): Flow<List<MyTripEntity>> {
        return repository.getAllMyTripsWithBookmarkWithIds(ids)
    }

    /**
     * Because the constructor is private, this SingletonHolder factory is the only way to create
     * the service.
     */
    companion object : SingletonHolder<MyTripService, Context>({ MyTripService(it) })
}
