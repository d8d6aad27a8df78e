/*
 * Inside a preferences edit, stores the item's current selected flag as a boolean under its
 * dataStoreKey.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import no.priteria.nrkut.ui.models.MapFilterItem

internal suspend fun MutablePreferences.saveFilter(item: MapFilterItem) {
    this[booleanPreferencesKey(item.dataStoreKey)] = item.selected
}
