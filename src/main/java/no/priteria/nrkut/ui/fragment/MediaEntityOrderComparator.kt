/*
 * Orders media entities by their order field, ascending, using Kotlin's compareValues.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.database.entity.MediaEntity

class MediaEntityOrderComparator : Comparator<MediaEntity> {
    override fun compare(first: MediaEntity, second: MediaEntity): Int {
        return compareValues(first.order, second.order)
    }
}
