package no.priteria.nrkut.domain

import android.content.Context

import no.priteria.nrkut.R
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.TripUtil

/**
 * Returns null for other item types or when lookup throws; getIdentifier gives 0, not null, when
 * no drawable has the name.
 */
fun ListShortItem.getSmallImageResource(context: Context): Int? {
    return try {
        when (this) {
            is CabinListShortItem -> R.drawable.cabin_ubetjent
            is PoiListShortItem -> context.resources.getIdentifier(POIUtil.getSimpleIconName(this.type), "drawable", context.packageName)
            is TripListShortItem -> context.resources.getIdentifier(TripUtil.getSimpleIconName(this.activity_type), "drawable", context.packageName)
            is RouteListShortItem -> context.resources.getIdentifier(this.iconName, "drawable", context.packageName)
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}
