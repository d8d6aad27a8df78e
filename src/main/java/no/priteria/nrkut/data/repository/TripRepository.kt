/*
 * Mostly forwards calls to TripDao, giving Flow-returning queries for screens that observe trips
 * and suspend functions for one-shot reads and writes. It also holds a CabinRepository and a
 * POIRepository. These turn a trip's recommended cabin and POI id lists into one list of short
 * items. For the map, selected filter items become an activity-type list and a grading list, which
 * are used to query trip ids inside a bounding box.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.TripDao
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.database.entity.TripRecommendedCabin
import no.priteria.nrkut.data.database.entity.TripRecommendedPoi
import no.priteria.nrkut.data.database.entity.TripWithAll
import no.priteria.nrkut.data.database.entity.TripWithBookmark
import no.priteria.nrkut.data.database.entity.TripWithLinks
import no.priteria.nrkut.data.mappers.CabinMapper
import no.priteria.nrkut.data.mappers.PoiMapper
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.models.MapFilterItem

class TripRepository(applicationContext: Context) {

    /**
     * Every trip query and write in this class goes through this one DAO, taken from
     * AppDatabase.getDatabase.
     */
    private val dao: TripDao =
        AppDatabase.getDatabase(applicationContext).tripDao()

    /**
     * cabinRepo and poiRepo are used only by getRecommendedItemsForTripFlow, to load cabins and
     * POIs by the ids stored as recommendations.
     */
    private val cabinRepo = CabinRepository(applicationContext)
    private val poiRepo = POIRepository(applicationContext)

    //region getFlows
    fun getTrip(id: Long) = dao.getTrip(id)

    fun getTripsWithIdsFlow(ids: List<Long>) = dao.getAllTripsWithIdFlow(ids)

    fun getAllTripsWithBookmarkWithIds(ids: List<Long>) =
        dao.getAllTripsWithBookmarkWithIds(ids)

    fun countTripsNewerThan(timestamp: Long) = dao.countTripsNewerThan(timestamp)

    fun getTripWithAll(id: Long) = dao.getTripWithAll(id)

    fun tripWithLinks(id: Long) = dao.getTripWithLinks(id)

    /**
     * The box is given by its south-west and north-east corners, and the four values go to the DAO
     * in that same order.
     */
    fun getTripsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ) = dao.getTripsInBBoxFlow(
        southWestLat,
        southWestLon,
        northEastLat,
        northEastLon,
    )

    fun getTripWithBookmarkInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
    ) = dao.getTripWithBookmarkInBBox(
        southWestLat,
        southWestLon,
        northEastLat,
        northEastLon,
    )
    //endregion

    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean) {
        dao.updateFailedToLoad(id, failedToLoad)
    }

    suspend fun setOffline(tripId: Long, isOffline: Boolean) {
        dao.setOffline(tripId, isOffline)
    }

    suspend fun refresh(id: Long, timeout: Long) = dao.refresh(id, timeout)

    suspend fun updateIsLoading(id: Long, isLoading: Boolean) {
        dao.updateIsLoading(id, isLoading)
    }

    suspend fun getSingleTrip(id: Long) = dao.getSingleTrip(id)

    suspend fun getTripWithBookmark(id: Long) = dao.getTripWithBookmark(id)

    suspend fun getTripsInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ) = dao.getTripsInBBox(
        southWestLat,
        southWestLon,
        northEastLat,
        northEastLon
    )

    /**
     * These codes are compared with MapFilterItem.category in getFilteredTripIdsInBBoxFlow: "a"
     * puts an item's categoryType in the activity-type list, "g" puts it in the grading list.
     */
    companion object {
        const val TripGradingFilterValue: String = "g"
        const val TripActivityTypeFilterValue: String = "a"
    }

    fun getFilteredTripIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        tripFilters: List<MapFilterItem>
    ): Flow<List<Long>> {

        // Index 0 holds activity types and index 1 holds gradings. The code below reads them by
        // index, so this order must stay.
        val filters = listOf(
            MapPreferencesRepository.Filtersql("activityType", mutableListOf<String>()),
            MapPreferencesRepository.Filtersql("grading", mutableListOf<String>())
        )
        // Only selected items count, and items with any other category are ignored. For example,
        // selected a/hiking and g/easy plus an unselected a/cycling give activity [hiking] and
        // grading [easy].
        tripFilters.forEach {
            if (it.category == TripActivityTypeFilterValue && it.selected) {
                filters[0].types.add(it.categoryType)
            } else if (it.category == TripGradingFilterValue && it.selected) {
                filters[1].types.add(it.categoryType)
            }
        }
        // An empty selection falls back to the full list, so having no filter means all types
        // rather than none. For example, with only g/tough selected, the query gets all five
        // activity types and [tough].
        if (filters[0].types.size == 0)
            filters[0].types.addAll(
                listOf(
                    "hiking",
                    "ski touring",
                    "cycling",
                    "padling",
                    "climbing"
                )
            )
        if (filters[1].types.size == 0)
            filters[1].types.addAll(listOf("easy", "moderate", "tough", "very tough"))

        // The returned Flow emits the ids of trips in the box that match both lists.
        return dao.getFilteredTripIdsInBBoxFlow(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon,
            filters[0].types,
            filters[1].types


        )
    }

    /*      Inserts   */

    fun insertAll(entities: List<TripEntity>) {
        // This is not a suspend function, so the DAO call runs on the caller's thread.
        dao.deleteAllAndInsertTransaction(entities)
    }

    suspend fun insert(trip: TripWithAll) {
        // tripEntity must not be null, because the !! throws a NullPointerException. The trip, its
        // links, pictures, groups and areas are all handed to the DAO in one call.
        return dao.insertObjectGraph(
            trip.tripEntity!!,
            trip.linkItemList,
            trip.picturesList,
            trip.groupList,
            trip.areas
        )
    }

    fun getTripGradings(): Flow<List<String>> = dao.getTripGradings()

    fun getTripActivityTypes(): Flow<List<String>> = dao.getTripActivityTypes()


    suspend fun updatePoi(poi: POIEntity) {
        // Only these six POI fields are passed to the DAO.
        with(poi) {
            dao.updatePoi(shortId, name, primaryType, primaryPictureUri, lat, lng)
        }
    }

    suspend fun updateCabin(cabin: CabinEntity) {
        with(cabin) {
            dao.updateCabin(
                shortId,
                name,
                serviceLevel,
                isDNTCabin,
                lat,
                lng,
                primaryPictureUri,
                cabinType
            )
        }
    }

    suspend fun insertRecommendedPoi(recommendedPois: List<TripRecommendedPoi>) {
        dao.insertRecommendedPoi(recommendedPois)
    }

    suspend fun insertRecommendeCabin(recommendedCabins: List<TripRecommendedCabin>) {
        dao.insertRecommendedCabin(recommendedCabins)
    }

    /**
     * combine emits only after both sides have emitted at least once. flatMapLatest switches to a
     * new bookmark query whenever an id list changes and drops the old one. The merged list is
     * shuffled again on every emission, so its order changes each time either source updates.
     */
    fun getRecommendedItemsForTripFlow(tripId: Long): Flow<List<ListShortItem>> =
        combine(
            getRecommendedCabinsFlow(tripId).flatMapLatest { ids ->
                cabinRepo.getAllCabinsWithBookmarkWithIds(ids)
            }.mapLatest { it.map { CabinMapper.toShortItem(it) } },
            getRecommendedPoisFlow(tripId).flatMapLatest { ids ->
                poiRepo.getAllPoisWithBookmarkWithIds(ids)
            }.map { it.map { PoiMapper.toShortItem(it) } }) { cabins, pois ->
            (cabins + pois).shuffled()
        }

    fun getRecommendedCabinsFlow(tripId: Long) = dao.getRecommendedCabinsFlow(tripId)

    fun getRecommendedPoisFlow(tripId: Long) = dao.getRecommendedPoisFlow(tripId)

    /**
     * These are one-shot reads of the same recommendations that the two Flow functions above
     * observe.
     */
    suspend fun getRecommendedCabins(tripId: Long) = dao.getRecommendedCabins(tripId)

    suspend fun getRecommendedPois(tripId: Long) = dao.getRecommendedPois(tripId)

    /**
     * The two deletes run one after the other. If the first throws, the second is skipped.
     */
    suspend fun clearRecommendationsForTrip(tripId: Long) {
        dao.clearCabinRecommendationsForTrip(tripId)
        dao.clearPoiRecommendationsForTrip(tripId)
    }
}
