/*
 * Mirrors each Preferences snapshot onto the filter items and passes the nested list downstream.
 * On every emission, each item's selected flag is set from its boolean key, then the whole list is
 * forwarded.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.models.MapFilterItem

class CategoryPreferencesCollector<T>(
    private val thisUnsafeFlow: FlowCollector<List<List<MapFilterItem>>>,
    private val mainList: List<List<MapFilterItem>>
) : FlowCollector<Preferences> {



    suspend override fun emit(pref: Preferences) {

        for (list in mainList) for (item in list) {
            // A key absent from the snapshot falls back to false, so items never saved start
            // unselected.
            item.selected = pref.get(booleanPreferencesKey(item.dataStoreKey)) ?: false
        }
        // The same mainList instance is emitted every time, with its items changed in place; no
        // copy is made.
        return thisUnsafeFlow.emit( mainList)
    }
}
