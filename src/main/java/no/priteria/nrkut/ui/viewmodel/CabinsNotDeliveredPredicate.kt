package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.data.database.entity.CabinEntity

/**
 * Post predicate for retrieving Cabins. Will only propagate to next operator if the previous
 * value was isDelivered == false
 */
private fun CabinsNotDeliveredPredicate(isDelivered: Ref.BooleanRef): suspend (List<CabinEntity>) -> Boolean =
    { !isDelivered.element }
