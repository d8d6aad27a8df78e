package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref

import no.priteria.nrkut.data.database.entity.POIEntity

/**
 * Post predicate for retrieving POIs. Will only propagate to next operator if the previous
 * value was isDelivered == false
 */
private fun PoisNotDeliveredPredicate(isDelivered: Ref.BooleanRef): suspend (List<POIEntity>) -> Boolean =
    { !isDelivered.element }
