/*
 * Sorts media entities ascending by their order value; equal orders compare as zero.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.database.entity.MediaEntity

class AccessibilityOrderComparator : Comparator<MediaEntity> {
    override fun compare(a: MediaEntity, b: MediaEntity): Int = compareValues(a.order, b.order)
}
