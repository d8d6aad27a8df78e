/*
 * Orders media entities ascending by their order field using compareValues.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.database.entity.MediaEntity

class MediaOrderComparator : Comparator<MediaEntity> {
    override fun compare(a: MediaEntity, b: MediaEntity): Int = compareValues(a.order, b.order)
}
