/*
 * Inside a preferences edit, writes false under each item's key, which clears the stored selection
 * but keeps the keys.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import no.priteria.nrkut.ui.models.MapFilterItem

internal suspend fun MutablePreferences.removeFilters(items: List<MapFilterItem>) {

    items.forEach { this[booleanPreferencesKey(it.dataStoreKey)] = false}

}
