/*
 * Turns each Preferences snapshot into one trip query result for the downstream collector.
 * ActiveTripsFlow attaches this collector to the upstream preferences flow. Toggles that are on
 * are sorted into activity types and gradings. The two lists are then passed to the trip DAO, so
 * every preference change yields a new query.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.repository.MapPreferencesRepository.Filtersql
import no.priteria.nrkut.ui.models.MapFilterItem

class ActiveTripsCollector(
    private val thisUnsafeFlow : FlowCollector<Int>,
    private val filterItems: List<MapFilterItem>,
    private val repository: MapPreferencesRepository

) : FlowCollector<Preferences> {

    suspend override fun emit(pref: Preferences) {


        val filtersql = ArrayList<Filtersql>()

        // Index 0 collects activity types from category "a" and index 1 gradings from category
        // "g"; the lookups below depend on this order.
        filtersql.add(Filtersql("activityType", ArrayList<String>()))
        filtersql.add(Filtersql("grading", ArrayList<String>()))

        for (item in filterItems) {
            // The toggle is read through the repository's getBoolean extension on Preferences,
            // brought into scope by run; only a true result selects the item.
            if (repository.run { pref.getBoolean(item.dataStoreKey) } == true) {

                //item is activity type (trip type)
                if(item.category == "a") {
                    filtersql[0].types.add(item.categoryType)
                }else if(item.category == "g") {
                    filtersql[1].types.add(item.categoryType)
                }

            }
        }

        //default value if no types where found in filters
        if (filtersql[0].types.size == 0) {
            // Empty activity list widens to all listed activities; e.g. only a "g" toggle on still
            // queries every activity at that grading.
            filtersql[0].types.addAll(
                listOf("hiking", "ski touring", "cycling", "padling", "climbing")

            )
        }
        // Same widening for gradings, so an empty selection never produces an empty IN-style
        // filter.
        if (filtersql[1].types.size == 0) {
            filtersql[1].types.addAll(
                listOf("easy", "moderate", "tough", "very tough")
            )
        }
        return thisUnsafeFlow.emit(repository.tripDao.getActiveTrips(filtersql[0].types, filtersql[1].types))

    }
}
