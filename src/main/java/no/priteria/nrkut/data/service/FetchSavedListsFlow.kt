/*
 * Presents a ListWithAll paging flow, bound to one shortId, as UTListBookmarked paging data; every
 * collect builds a FetchSavedListsCollector carrying that shortId and subscribes to the source.
 */
package no.priteria.nrkut.data.service

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.ListWithAll

internal class FetchSavedListsFlow(
    private val flow: Flow<PagingData<ListWithAll>>,
    private val service: ListService,
    private val shortId: Long
) : Flow<PagingData<UTListBookmarked>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UTListBookmarked>>) {
        flow.collect(FetchSavedListsCollector(collector, service, shortId))
    }
}
