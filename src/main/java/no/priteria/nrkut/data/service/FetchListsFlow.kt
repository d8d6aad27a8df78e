/*
 * Presents a Flow of ListWithAll paging data as a Flow of UTList paging data; each collect call
 * subscribes to the source flow through a new FetchListsCollector.
 */
package no.priteria.nrkut.data.service

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.domain.models.UTList

internal class FetchListsFlow(
    private val flow: Flow<PagingData<ListWithAll>>,
    private val service: ListService
) : Flow<PagingData<UTList>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UTList>>) {
        flow.collect(FetchListsCollector(collector, service))
    }
}
