package no.priteria.nrkut.ui.viewmodel

import kotlin.jvm.internal.Ref
import no.priteria.nrkut.data.database.entity.POIEntity

/**
 * Method for delivering viable POIs to map source.
 */
internal suspend fun MapFragmentViewModel.deliverPois(pois: List<POIEntity>, isPOIsDelivered: Ref.BooleanRef) {
    // Set before conversion, so isPoiListUndelivered returns false from here on.
    isPOIsDelivered.element = true
    poisToFeatures(pois)
}
