/*
 * Passes map preference, last-used bounds and filter-state calls to a MapPreferencesRepository
 * built from the given context, mostly one to one. getFiltersForMainFilterType is the one place
 * with its own logic. It merges the stored state of a main filter item with the stored state of
 * each of its sub-filter groups into one MainUiFilterModel flow. reset overwrites the whole
 * preferences object with a fixed set of values.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.repository.MapPreferencesRepository
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.models.MapPreferences
import no.priteria.nrkut.ui.uistates.MainUiFilterModel

/**
 * Facade for the MapPreferencesRepository.
 */
class MapPreferencesService private constructor(private val applicationContext: Context) {

    private var repository: MapPreferencesRepository = MapPreferencesRepository(applicationContext)

    fun getPreferencesFlow(): Flow<MapPreferences?> = repository.mapPreferences
    fun getBoundsFromLastUsedBounds(): Flow<CoordinateBounds?> {
        return repository.boundsFromLastUsedBounds
    }

    suspend fun saveLastUsedBounds(bounds: CoordinateBounds) {
        repository.saveLastUsedBounds(bounds)
    }

    fun getCategoryPreferences(list: List<List<MapFilterItem>>): Flow<List<List<MapFilterItem>>> {
        return repository.getCategoryPreferences(list)
    }

    fun getFilterItemFlow(item: MapFilterItem): Flow<MapFilterItem> {
        return repository.getFilterItemFlow(item)
    }

    /**
     * Builds a live view of one main filter by combining a flow for the main item with a flow for
     * all sub-filter item lists. A change in either flow emits a new model, but nothing is emitted
     * until both flows have produced a value.
     */
    fun getFiltersForMainFilterType(mainFilter: MainUiFilterModel): Flow<MainUiFilterModel> {
        val filterFlow = getFilterItemFlow(mainFilter.filter)

        // The lists are passed in subFilters order, and the combine block below pairs
        // itemFilters[i] with subFilters[i] by that index.
        val flowList = mainFilter.subFilters.map { it.filters }
        val items = getCategoryPreferences(flowList)

        return filterFlow.combine(items) { filter: MapFilterItem, itemFilters ->
            val newFilters = mainFilter.subFilters.mapIndexed { i, f ->
                f.copy(filters = itemFilters[i])
            }

            // Counts selected items across all groups, so groups with 2 and 1 selected items give
            // 3; the main item itself is not counted.
            val subFiltersSelected = itemFilters.sumOf { itemList ->
                itemList.count { it.selected }
            }

            // The selected flag comes from the freshly emitted main item, not from the mainFilter
            // argument, while the type is carried over unchanged.
            val main =
                MainUiFilterModel(filter, filter.selected, newFilters, subFiltersSelected, mainFilter.type)
            main
        }
    }

    fun getActiveTrips(list: List<MapFilterItem>): Flow<Int> =
        repository.getActiveTrips(list)

    fun getActiveCabins(list: List<MapFilterItem>): Flow<Int> =
        repository.getActiveCabins(list)

    fun getActivePOIs(list: List<MapFilterItem>): Flow<Int> =
        repository.getActivePOIs(list)

    suspend fun removeFilters(items: List<MapFilterItem>) {
        repository.removeFilters(items)
    }

    suspend fun saveFilter(item: MapFilterItem) {
        repository.saveFilter(item)
    }

    suspend fun toggleFilter(item: MapFilterItem) {
        repository.toggleFilter(item)
    }

    fun getNumberSelected(list: List<MapFilterItem>): Flow<Int> =
        repository.getNumberSelected(list)

    suspend fun updatePreferences(preferences: MapPreferences) {
        repository.updatePreferences(preferences)
    }

    suspend fun getPreferences(): MapPreferences? =
        repository.getPreferences()

    /**
     * Writes a fixed MapPreferences in which only the eleventh constructor argument is true and
     * all others are false.
     */
    suspend fun reset() {
        repository.updatePreferences(
            MapPreferences(
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                true,
                false
            )
        )
    }

    companion object : SingletonHolder<MapPreferencesService, Context>(
        ::MapPreferencesService
    )
}
