package no.priteria.nrkut.data.service

import no.priteria.nrkut.domain.EntitySorted

/**
 * This Comparator compare objects based on the `sortOrder` property of the entities
 */
class SortOrderComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both arguments must implement EntitySorted, otherwise the cast throws
        // ClassCastException.
        return compareValues((first as EntitySorted).sortOrder, (second as EntitySorted).sortOrder)
    }
}
