/*
 * Presents an EntityInList paging flow as a ListShortItem paging flow; each collect subscribes to
 * the source through a fresh ListEntitiesCollector that converts the items.
 */
package no.priteria.nrkut.data.service

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.domain.ListShortItem

class ListEntitiesFlow(
    private val flow: Flow<PagingData<EntityInList>>,
    private val service: ListService
) : Flow<PagingData<ListShortItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ListShortItem>>) {
        flow.collect(ListEntitiesCollector(collector, service))
    }
}
