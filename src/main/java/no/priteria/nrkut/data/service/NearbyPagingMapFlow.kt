/*
 * Adapts a paging flow of stored lists into paging data of domain lists. Each item is mapped with
 * the list service's bookmark service.
 */
package no.priteria.nrkut.data.service

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.mappers.ListMapper
import no.priteria.nrkut.domain.models.UTList

internal class NearbyPagingMapFlow(
    private val upstream: Flow<PagingData<ListWithAll>>,
    private val listService: ListService
) : Flow<PagingData<UTList>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UTList>>) {
        upstream.collect { pagingData ->
            val data = pagingData.filter {
                return@filter true
            }
            // PagingData.map applies the mapper to items as pages load, not to all items when the
            // page data is emitted.
            collector.emit(data.map {
                ListMapper.UTListFromListWithAll(it, listService.bookmarkService)
            })
        }
    }
}
