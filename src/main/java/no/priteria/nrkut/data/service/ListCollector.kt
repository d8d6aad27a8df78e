/*
 * Turns each nullable ListWithAll from upstream into a nullable UTList and forwards it, so a
 * missing row reaches the downstream collector as null rather than being dropped.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.mappers.ListMapper
import no.priteria.nrkut.domain.models.UTList

internal class ListCollector(
    private val collector: FlowCollector<UTList?>,
    private val service: ListService
) : FlowCollector<ListWithAll?> {
    override suspend fun emit(value: ListWithAll?) {
        // A null row and a row whose list part is null both emit null; only a row with a list
        // reaches ListMapper.
        if (value == null || value.list == null) {
            collector.emit(null)
        } else {
            collector.emit(ListMapper.UTListFromListWithAll(value, service.bookmarkService))
        }
    }
}
