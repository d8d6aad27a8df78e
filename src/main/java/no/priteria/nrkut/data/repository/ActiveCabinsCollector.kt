/*
 * Turns each Preferences snapshot into one cabin query result for the downstream collector.
 * ActiveCabinsFlow hands this collector to the upstream preferences flow. It reads which filter
 * toggles are on, sorts their values into service levels and cabin types, and passes both lists to
 * the cabin DAO. Each preference change therefore triggers a fresh query.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.repository.MapPreferencesRepository.Filtersql
import no.priteria.nrkut.ui.models.MapFilterItem

class ActiveCabinsCollector(
    private val thisUnsafeFlow : FlowCollector<Int>,
    private val filters: List<MapFilterItem>,
    private val repository: MapPreferencesRepository

) : FlowCollector<Preferences> {

    suspend override fun emit(pref: Preferences) {

        // Index 0 gathers service levels from category "s" and index 1 cabin types from category
        // "c"; the later index lookups rely on this order.
        val filtersql = ArrayList<Filtersql>()

        filtersql.add(Filtersql("serviceLevel", ArrayList<String>()))
        filtersql.add(Filtersql("cabinType", ArrayList<String>()))

        for (item in filters) {
            // A key missing from the snapshot reads as null and counts as off, just like false;
            // items of other categories are skipped.
            if (pref[booleanPreferencesKey(item.dataStoreKey)] == true) {
                if(item.category == "s")
                    filtersql[0].types.add(item.categoryType)
                else if(item.category == "c")
                    filtersql[1].types.add(item.categoryType)
            }

        }

        // An empty selection widens to every listed value, so no toggles means no filtering rather
        // than no cabins; e.g. one "c" toggle on gives all service levels plus that one type.
        if (filtersql[0].types.size == 0) {
            filtersql[0].types.addAll(
                listOf(
                    "emergency shelter", "food service",
                    "no-service", "no-service (no beds)", "self-service", "staffed", "closed", "rental", "unknown"
                )
            )
        }

        if (filtersql[1].types.size == 0) {
            filtersql[1].types.addAll(
                listOf("s", "d", "")
            )
        }

        return thisUnsafeFlow.emit(repository.cabinDao.getActiveCabins(filtersql[0].types, filtersql[1].types))

    }
}
