/*
 * Turns a Preferences flow into a flow of a single MapFilterItem; each collect routes the source's
 * emissions through a new FilterItemCollector, which updates and re-emits the item.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.ui.models.MapFilterItem

class FilterItemFlow (
    private val flow: Flow<Preferences>,
    private val item: MapFilterItem)
    : Flow<MapFilterItem>
        {
            override suspend fun collect(collector: FlowCollector<MapFilterItem>) {
                flow.collect(FilterItemCollector(collector, item))
            }
        }
