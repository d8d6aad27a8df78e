/*
 * Reads and writes cabin rows through the CabinDao of the shared AppDatabase, mostly by passing
 * arguments straight through. Bounding-box queries take the south-west and north-east corners as
 * four separate coordinates, in the order the DAO expects. Only getFilteredCabinIdsInBBoxFlow has
 * logic of its own. It turns the map filter items into two lists of allowed values, falling back
 * to fixed defaults, and hands them to a DAO query whose Flow of ids the caller observes.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.CabinDao
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.database.entity.CabinWithBookmark
import no.priteria.nrkut.ui.models.MapFilterItem

/**
 * Repository for cabins
 *
 * @property dao cabin dao
 */
class CabinRepository(applicationContext: Context) {
    private val dao: CabinDao

    init {
        dao = AppDatabase.getDatabase(applicationContext).cabinDao()
    }

    fun getCabin(id: Long): Flow<CabinEntity?> {
        return dao.getCabin(id)
    }

    fun getAllCabinsWithIdFlow(ids: List<Long>): Flow<List<CabinEntity>> {
        return dao.getAllCabinsWithIdFlow(ids)
    }

    fun getAllCabinsWithBookmarkWithIds(ids: List<Long>): Flow<List<CabinWithBookmark>> {
        return dao.getAllCabinsWithBookmarkWithIds(ids)
    }

    suspend fun getCabinWithBookmark(id: Long): CabinWithBookmark {
        return dao.getCabinWithBookmark(id)
    }

    fun getCabinWithAll(id: Long): Flow<CabinWithAll> {
        return dao.getCabinWithAll(id)
    }

    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean) {
        return dao.updateFailedToLoad(id, failedToLoad)
    }

    suspend fun updateIsLoading(id: Long, isLoading: Boolean) {
        return dao.updateIsLoading(id, isLoading)
    }

    suspend fun refresh(id: Long, timeout: Long): Int {
        return dao.refresh(id, timeout)
    }

    /**
     * This method is not suspend, so the DAO update runs on whatever thread calls it.
     */
    fun markAvailableForOffline(cabinId: Long, available: Boolean) {
        dao.setOffline(cabinId, available)
    }

    fun getCabinsInBBoxFlow(southWestLat: Double, southWestLon: Double, northEastLat: Double, northEastLon: Double): Flow<List<CabinEntity>> {
        return dao.getCabinsInBBoxFlow(southWestLat, southWestLon, northEastLat, northEastLon)
    }

    suspend fun getCabinsInBBox(southWestLat: Double, southWestLon: Double, northEastLat: Double, northEastLon: Double): List<CabinEntity> {
        return dao.getCabinsInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
    }

    suspend fun getSingleCabin(shortId: Long): CabinEntity? {
        return dao.getSingleCabin(shortId)
    }

    fun getFilteredCabinIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        cabinFilters: List<MapFilterItem>,
    ): Flow<List<Long>> {
        // Index 0 holds service levels and index 1 holds cabin types. The loop and the DAO call
        // below rely on that order.
        val filtersql = listOf(
            MapPreferencesRepository.Filtersql("serviceLevel", mutableListOf()),
            MapPreferencesRepository.Filtersql("cabinType", mutableListOf()),
        )

        // Only selected items count. An item whose category is CabinServiceLevelFilterValue adds
        // its categoryType to the service list, and one whose category is CabinOwnerFilterValue
        // adds it to the type list. Any other category is ignored. For example, selected (s,
        // staffed) and (c, d) plus an unselected (s, self-service) give [staffed] and [d].
        for (filter in cabinFilters) {
            if (filter.category == CabinServiceLevelFilterValue && filter.selected) {
                filtersql[0].types.add(filter.categoryType)
            } else if (filter.category == CabinOwnerFilterValue && filter.selected) {
                filtersql[1].types.add(filter.categoryType)
            }
        }

        // When no service level was selected, the list is filled with the six listed levels
        // instead of being passed to the query empty.
        if (filtersql[0].types.size == 0) {
            filtersql[0].types.addAll(
                listOf(
                    "emergency shelter",
                    "food service",
                    "no-service",
                    "no-service (no beds)",
                    "self-service",
                    "staffed"
                )
            )
        }
        // Likewise, when no type was selected, the type list gets the values of
        // CabinServiceLevelFilterValue and CabinOwnerDntFilterValue, which are s and d, plus an
        // empty string.
        if (filtersql[1].types.size == 0) {
            filtersql[1].types.addAll(listOf(CabinServiceLevelFilterValue, CabinOwnerDntFilterValue, ""))
        }

        return dao.getFilteredCabinIdsInBBoxFlow(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon,
            filtersql[0].types,
            filtersql[1].types
        )

    }

    fun getCabinWithBookmarkInBBox(southWestLat: Double, southWestLon: Double, northEastLat: Double, northEastLon: Double): Flow<List<CabinWithBookmark>> {
        return dao.getCabinWithBookmarkInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
    }

    suspend fun countCabinsNewerThan(timestamp : Long): Int {
        return dao.countCabinsNewerThan(timestamp)
    }

    /**
     * Passes the whole list to one DAO transaction method. This method is not suspend, so the call
     * blocks the calling thread until the DAO returns.
     */
    fun insertAll(entities: List<CabinEntity>) {
        dao.deleteAllAndInsertTransaction(entities)
    }

    /**
     * cabinEntity is forced non-null, so a CabinWithAll without it throws NullPointerException
     * before the DAO is called. The other parts go in as they are, in the order the DAO method
     * takes them.
     */
    suspend fun insert(c: CabinWithAll) {
        dao.insertObjectGraph(
            c.linkItemList,
            c.group,
            c.cabinEntity!!,
            c.facilities,
            c.picturesList,
            c.openingHours,
            c.areas
        )
    }

    fun getCabinServiceLevels(): Flow<List<String>> {
        return dao.getCabinServiceLevels()
    }

    /**
     * These values are compared with MapFilterItem.category and also used in the default type
     * list. CabinServiceLevelFilterValue and CabinOwnerStatskogFilterValue share the value s.
     */
    companion object {
        const val CabinServiceLevelFilterValue = "s"
        const val CabinOwnerStatskogFilterValue = "s"
        const val CabinOwnerDntFilterValue = "d"
        const val CabinOwnerFilterValue = "c"
    }
}
