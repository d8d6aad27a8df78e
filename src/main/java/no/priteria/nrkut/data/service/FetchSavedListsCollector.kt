/*
 * Adapts each ListWithAll paging snapshot into paging data of UTListBookmarked, pairing every
 * row's UTList with the result of bookmarkService.isSavedInList for shortId and that row's list
 * id.
 */
package no.priteria.nrkut.data.service

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.mappers.ListMapper

internal class FetchSavedListsCollector<T : Any>(
    private val collector: FlowCollector<PagingData<UTListBookmarked>>,
    private val service: ListService,
    private val shortId: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as PagingData<ListWithAll>)
                .map {
                    // Both parts come from service.bookmarkService, and isSavedInList is called
                    // once per row as the paging library transforms loaded items.
                    UTListBookmarked(
                        ListMapper.UTListFromListWithAll(it, service.bookmarkService),
                        service.bookmarkService.isSavedInList(shortId, it.list.id)
                    )
                }
        )
    }
}
