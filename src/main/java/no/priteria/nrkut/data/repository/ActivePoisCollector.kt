/*
 * Turns each Preferences snapshot into one point-of-interest query result for the downstream
 * collector. ActivePoisFlow attaches this collector to the upstream preferences flow. Only toggles
 * in category "p" that are switched on contribute their type values. These values are passed as a
 * single list to the POI DAO.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.repository.MapPreferencesRepository.Filtersql
import no.priteria.nrkut.ui.models.MapFilterItem

class ActivePoisCollector(
    private val thisUnsafeFlow : FlowCollector<Int>,
    private val list: List<MapFilterItem>,
    private val repository: MapPreferencesRepository
) : FlowCollector<Preferences> {

    suspend override fun emit(pref: Preferences) {
        // A single entry at index 0 holds the primary types sent to the query.
        val filtersql = ArrayList<Filtersql>()

        filtersql.add(Filtersql("primaryType", ArrayList<String>()))




        for(item in list)
        {
            // A missing key gives null and is treated as off, so only an explicit true selects the
            // item.
            if(pref[booleanPreferencesKey(item.dataStoreKey)] == true) {

                //item is point of interest (POI) type
                if(item.category == "p") {
                    filtersql[0].types.add(item.categoryType)
                }
            }
        }

        // With no POI toggle on, every listed primary type is used, so an empty selection shows
        // everything instead of nothing; e.g. two "p" toggles on query just those two.
        if (filtersql[0].types.size == 0) {
            filtersql[0].types.addAll(
                listOf(
                    "attraction", "bathing spot", "bridge",
                    "campground", "climbing", "cultural heritage", "fishing", "fireplace", "food service",
                    "fording place", "grotto", "hut", "lookout point", "mountain peak", "parking", "picnic area",
                    "recreation_area", "shelter", "sign point", "ski lift", "sledding hill", "toilet",
                    "tourist information", "trip record"
                )
            )
        }

        return thisUnsafeFlow.emit(repository.poiDao.getActivePOIs(filtersql[0].types))
    }
}
