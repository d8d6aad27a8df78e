package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref
import no.priteria.nrkut.data.database.entity.POIEntity

/**
 * Method for checking if POIs has not been delivered to source.
 *
 * @return False if POIs has been delivered and true, if not.
 */
internal suspend fun MapFragmentViewModel.isPoiListUndelivered(pois: List<POIEntity>, isPOIsDelivered: Ref.BooleanRef) = !isPOIsDelivered.element
