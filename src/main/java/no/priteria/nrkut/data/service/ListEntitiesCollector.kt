/*
 * Converts each paging snapshot of EntityInList rows into paging data of ListShortItem and emits
 * it downstream.
 */
package no.priteria.nrkut.data.service

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.domain.ListShortItem

class ListEntitiesCollector<T : Any>(
    private val collector: FlowCollector<PagingData<ListShortItem>>,
    private val service: ListService
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as PagingData<EntityInList>)
                .filter { true }
                .map(ListEntityToShortItem(service)::invoke)
        )
    }
}
