/*
 * Wraps a flow of stored lists so that each upstream emission becomes one emission of domain
 * lists.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.mappers.ListMapper
import no.priteria.nrkut.domain.models.UTList

internal class ListsWithIdsMapFlow(
    private val upstream: Flow<List<ListWithAll>>,
    private val listService: ListService
) : Flow<List<UTList>> {
    override suspend fun collect(collector: FlowCollector<List<UTList>>) {
        upstream.collect { pagingData ->
            collector.emit(pagingData.map {
                // Mapping runs inside collect, so every collector maps every emission again.
                ListMapper.UTListFromListWithAll(it, listService.bookmarkService)
            })
        }
    }
}
