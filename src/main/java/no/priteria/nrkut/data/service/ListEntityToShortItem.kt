/*
 * Turns a stored list entity into a short domain item by passing it, with the list service's
 * bookmark service, to the mapper.
 */
package no.priteria.nrkut.data.service

import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.mappers.ListMapper
import no.priteria.nrkut.domain.ListShortItem
import timber.log.Timber

internal class ListEntityToShortItem(private val listService: ListService) {
    suspend operator fun invoke(list: EntityInList): ListShortItem {
        Timber.d("New list item")
        return ListMapper.entityInListToShortItem(list, listService.bookmarkService)
    }
}
