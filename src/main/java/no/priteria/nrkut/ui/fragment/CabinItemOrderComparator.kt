/*
 * Compares media entities by order value, ascending, by the same rule as
 * AccessibilityOrderComparator.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.database.entity.MediaEntity

class CabinItemOrderComparator : Comparator<MediaEntity> {
    override fun compare(a: MediaEntity, b: MediaEntity): Int = compareValues(a.order, b.order)
}
