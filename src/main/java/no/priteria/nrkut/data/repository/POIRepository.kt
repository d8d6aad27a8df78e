/*
 * Exposes point-of-interest data kept in the app's local database by forwarding each call to one
 * PoiDao. Methods returning Flow hand back the DAO's streams unchanged. Suspend methods run
 * one-off reads, flag updates and inserts. Only getFilteredPoiIdsInBBoxFlow adds logic of its own:
 * it turns the map filter selections into a list of primary types before asking the DAO for
 * matching ids inside a bounding box.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.PoiDao
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.POIWithAll
import no.priteria.nrkut.data.database.entity.POIWithLinks
import no.priteria.nrkut.data.database.entity.PoiType
import no.priteria.nrkut.data.database.entity.PoiWithBookmark
import no.priteria.nrkut.ui.compositions.details.poi.PoiTypeValue
import no.priteria.nrkut.ui.models.MapFilterItem

class POIRepository(applicationContext: Context) {

    // Reference to dao to use throughout functions in this repository.
    private var dao: PoiDao = AppDatabase.getDatabase(applicationContext).poiDao()

    companion object {
        // map filter
        const val PoiPrimaryTypeFilterValue = "p"
    }

    fun getPoisWithIdsFlow(ids: List<Long>): Flow<List<POIEntity>> {
        return dao.getAllPoisWithIdFlow(ids)
    }

    fun getAllPoisWithBookmarkWithIds(ids: List<Long>): Flow<List<PoiWithBookmark>> {
        return dao.getAllPoisWithBookmarkWithIds(ids)
    }

    suspend fun getSinglePoi(
        id: Long
    ): POIEntity? {
        return dao.getSinglePoi(id)
    }

    fun getPoi(
        id: Long
    ): Flow<POIEntity?> {
        return dao.getPoiFlow(id)
    }

    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean) {
        dao.updateFailedToLoad(id, failedToLoad)
    }

    suspend fun refresh(id: Long, timeout: Long): Int {
        return dao.refresh(id, timeout)
    }

    suspend fun updateIsLoading(id: Long, isLoading: Boolean) {
        dao.updateIsLoading(id, isLoading)
    }

    fun getPOIWithAll(id: Long): Flow<POIWithAll> {
        return dao.getPOIWithAll(id)
    }

    suspend fun getPoisInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
    ): List<POIEntity> {
        return dao.getPoisInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
    }

    suspend fun getPoiWithBookmark(id: Long): PoiWithBookmark {
        return dao.getPoiWithBookmark(id)
    }

    fun getPoisInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
    ): Flow<List<POIEntity>> {
        return dao.getPoisInBBoxFlow(southWestLat, southWestLon, northEastLat, northEastLon)
    }

    /**
     * Returns ids of POIs in the box whose primary type is in the chosen set. For example, filters
     * (p, hut, selected), (p, cabin, unselected) and (x, hut, selected) give the types [hut]: the
     * second is not selected and the third has another category.
     */
    fun getFilteredPoiIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        poiFilters: List<MapFilterItem>
    ): Flow<List<Long>> {

        // A single Filtersql holder for the primaryType column; only index 0 is read or written
        // below.
        val filters = listOf(MapPreferencesRepository.Filtersql("primaryType", mutableListOf()))

        poiFilters.forEach { filter ->
            when (filter.category) {
                PoiPrimaryTypeFilterValue -> {
                    if (filter.selected) filters[0].types.add(filter.categoryType)
                }
            }
        }

        // if no tags selected, put them all in
        if (filters[0].types.size == 0) {
            // An empty selection thus means no type filtering rather than no results, and the list
            // handed to the DAO is never empty.
            filters[0].types.addAll(PoiTypeValue.allPoiTypes)
        }

        return dao.getFilteredPoiIdsInBBoxFlow(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon,
            filters[0].types
        )

    }

    fun getPoiWithBookmarkInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
    ): Flow<List<PoiWithBookmark>> {
        return dao.getPoiWithBookmarkInBBox(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon
        )
    }

    suspend fun markAvailableForOffline(
        poiId: Long,
        isAvailable: Boolean
    ) {
        dao.setOffline(poiId, isAvailable)
    }

    suspend fun countPoisNewerThan(timestamp: Long): Int {
        return dao.countPoisNewerThan(timestamp)
    }

    /**
     * Each pair joins an entity to its types, and the whole list goes to the DAO in one call.
     */
    suspend fun insertAllWithPoiTypes(poiWithTypesList: List<Pair<POIEntity, List<PoiType>>>) {
        dao.insertAllWithPoiTypes(poiWithTypesList)
    }

    suspend fun insert(
        poi: POIWithAll,
    ) {
        // poiEntity is forced non-null, so a POIWithAll without its entity throws a
        // NullPointerException before the DAO is called. Links, pictures, groups, types and areas
        // are passed together in one insertObjectGraph call.
        dao.insertObjectGraph(
            poi.poiEntity!!,
            poi.linkItemList,
            poi.picturesList,
            poi.groupList,
            poi.poiTypesList,
            poi.areas
        )
    }

    fun getPoiWithLinks(shortId: Long): Flow<POIWithLinks> {
        return dao.getPOIWithLinks(shortId)
    }

    fun getPoiPrimaryTypes(): Flow<List<String>> {
        return dao.getPoiPrimaryTypes()
    }

}
