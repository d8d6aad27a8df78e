/*
 * Flips one map filter's stored boolean, using the filter item's own DataStore key.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import no.priteria.nrkut.ui.models.MapFilterItem

/**
 * Toggle a filter item.
 */
internal fun MutablePreferences.toggleFilter(item: MapFilterItem) {
    // The new value is the inverse of item.selected, so the item must carry the current state.
    this[booleanPreferencesKey(item.dataStoreKey)] = !item.selected
}
