/*
 * Predicate that ignores the cabin list and passes only while the shared flag is false.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref
import no.priteria.nrkut.data.database.entity.CabinEntity

class CabinDeliveryCheck(private val isDelivered: Ref.BooleanRef) {
    operator fun invoke(cabins: List<CabinEntity>): Boolean {
        return !isDelivered.element
    }
}
