/*
 * Adapts each paging snapshot of ListWithAll rows from an upstream flow into paging data of
 * UTList, converting every row with ListMapper and the service's bookmarkService before passing it
 * to the downstream collector.
 */
package no.priteria.nrkut.data.service

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.mappers.ListMapper
import no.priteria.nrkut.domain.models.UTList

internal class FetchListsCollector<T : Any>(
    private val collector: FlowCollector<PagingData<UTList>>,
    private val service: ListService
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as PagingData<ListWithAll>)
                .map { ListMapper.UTListFromListWithAll(it, service.bookmarkService) }
        )
    }
}
