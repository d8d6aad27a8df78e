/*
 * Maps icon names and fixed icon roles to Compose Painter objects loaded from the app's drawable
 * resources. The single public lookup, getIcon, takes a drawable entry name supplied at runtime,
 * resolves it to a resource id through getDrawableId, and loads it with painterResource. Whenever
 * the name is null, blank or unknown, or the lookup throws, it falls back to the poi_generic
 * drawable. Every other member is a @Composable property getter that loads one fixed drawable by
 * its generated R id. No state is held: each read calls painterResource again, so every member can
 * be used only from inside a composition.
 */
package no.priteria.nrkut.ui.compositions.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import no.priteria.nrkut.R
import timber.log.Timber

object UtIcons {

    /**
     * Returns the Painter for a drawable whose entry name arrives as data: for example, icon =
     * "poi_bro" resolves to R.drawable.poi_bro, while "poi bro" or "" end at poi_generic. The
     * context is used only to reach the app's Resources and package name.
     */
    @Composable
    fun getIcon(context: Context, icon: String?): Painter {
        // isNullOrBlank treats null, "" and whitespace-only strings alike, so "   " takes the else
        // branch with no resource lookup; the smart cast to String in the first branch follows
        // from this check.
        return if (!icon.isNullOrBlank()) {
            // The name lookup is not wrapped in remember, so it runs again on every recomposition
            // of the caller.
            val resourceId = getDrawableId(context, icon)
            // Only the id lookup is guarded; painterResource here runs outside the try in
            // getDrawableId, so a failure while loading a resolved id is not caught by this
            // object.
            painterResource(id = resourceId)
        } else {
            // This is the same drawable that getDrawableId falls back to, so the null/blank path
            // and the unknown-name path render identically.
            poiGeneric
        }
    }

    /**
     * Converts a drawable entry name into its generated id and never returns 0. An unknown name or
     * any Throwable from the lookup yields R.drawable.poi_generic instead, so the caller always
     * gets an id it can pass on.
     */
    private fun getDrawableId(context: Context, attraction: String): Int {
        // Declared without a value; Kotlin accepts the later read because the catch branch
        // returns, so past the try the variable is always assigned.
        val resourceId: Int
        try {
            // Searches the drawable type in the app's own package, so the name must match a
            // resource entry exactly, without the R.drawable prefix or a file extension.
            resourceId = context.resources.getIdentifier(
                attraction,
                "drawable",
                context.packageName
            )
        } catch (e: Throwable) {
            // Logs the full stack trace as the error message before falling back, so a failing
            // lookup shows up in logs instead of propagating to the composable.
            Timber.e(e.stackTraceToString())
            return R.drawable.poi_generic
        }
        // getIdentifier returns 0 for unknown names
        return if (resourceId != 0) resourceId else R.drawable.poi_generic
    }

    /**
     * Fixed UI glyphs run from here to informationFilled. Each getter maps one role name to one
     * drawable and is evaluated again on each read, so there is no cached Painter to invalidate.
     */
    val arrowLeft: Painter
        @Composable
        get() = painterResource(id = R.drawable.arrow_left)

    val arrowRightThin: Painter
        @Composable
        get() = painterResource(id = R.drawable.arrow_right_alt)

    val chevronUp: Painter
        @Composable
        get() = painterResource(id = R.drawable.chevron_up)

    val chevronDown: Painter
        @Composable
        get() = painterResource(id = R.drawable.chevron_down)

    val chevronRight: Painter
        @Composable
        get() = painterResource(id = R.drawable.chevron_right)

    val close: Painter
        @Composable
        get() = painterResource(id = R.drawable.close)

    val directionRoundtrip: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_direction_roundtrip)

    val directionBothWays: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_direction_both)

    val duration: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_duration_time)

    val elevationGain: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_elevation_gain)

    val check: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_check)

    val locationArrow: Painter
        @Composable
        get() = painterResource(id = R.drawable.location_arrow)

    val length: Painter
        @Composable
        get() = painterResource(id = R.drawable.length)

    val informationOutline: Painter
        @Composable
        get() = painterResource(id = R.drawable.information_outline)

    val informationFilled: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_info)

    /**
     * brokenImage, accountPlaceholder and imagePlaceholder are plain drawables like the rest;
     * nothing in this object picks them automatically for failed loads.
     */
    val brokenImage: Painter
        @Composable
        get() = painterResource(id = R.drawable.broken_image)

    val accountPlaceholder: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_account_circle)

    val imagePlaceholder: Painter
        @Composable
        get() =  painterResource(id = R.drawable.image_placeholder)

    /**
     * From here to picnicArea, most point types come as a pair: the plain getter reads a poi_
     * drawable and its Old twin reads an old_poi_ drawable. Switching styles means choosing the
     * other property of the pair.
     */
    val hut: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_bu)

    val hutOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_hut)

    val grotto: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_grotte)

    val grottoOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_grotto)

    val fishing: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_fiskeplass)

    val fishingOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_fishing)

    val foodService: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_servering)

    val foodServiceOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_food_service)

    /**
     * bed and the cabin_ getters that follow have no Old twin, and nothing in this object selects
     * among them.
     */
    val bed: Painter
        @Composable
        get() = painterResource(id = R.drawable.bed)

    val cabinDay: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_daghytte)

    val cabinFoodService: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_servering)

    val cabinServiced: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_betjent)

    val cabinSelfService: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_selvbetjent)

    val cabinUnserviced: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_ubetjent)

    val cabinClosed: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_closed)

    val cabinUtleie: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_utleiehytte)

    val lookoutPoint: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_utsiktspunkt)

    val lookoutPointOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_lookout_point)

    val signPoint: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_skilt)

    val signPointOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_sign_point)

    val attraction: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_attraksjon)

    val attractionOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_attraction)

    val mountainPeak: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_fjelltopp)

    val mountainPeakOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_mountain_peak)

    val sleddingHill: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_kjelke)

    val sleddingHillOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_sledding_hill)

    val climbing: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_klatreplass)

    val climbingOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_climbing)

    val parking: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_parkeringsplass)

    val parkingOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_parking)

    val culturalHeritage: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_kulturminne)

    val culturalHeritageOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_cultural_heritage)

    /**
     * fireplace has no plain twin and reads an old_poi_ drawable directly, so it stays in the old
     * style whichever variant the caller uses for the other point types.
     */
    val fireplace: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_fireplace)

    val fordingPlace: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_vadested)

    val fordingPlaceOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_fording_place)

    val campground: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_teltplass)

    val campgroundOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_campground)

    val bridge: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_bro)

    val bridgeOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_bridge)

    val bathingSpot: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_badeplass)

    val bathingSpotOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_bathing_spot)

    val tripRecord: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_turpost)

    val tripRecordOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_trip_record)

    val skiLift: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_skitrekk)

    val skiLiftOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_ski_lift)

    val publicTransport: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_holdeplass)

    val publicTransportOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_public_transport_stop)

    val trainStation: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_togstasjon)

    val trainStationOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_train_station)

    val touristInformation: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_turinformasjon)

    val touristInformationOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_tourist_information)

    val toilet: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_toalett)

    val toiletOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_toilet)

    val picnicArea: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_rasteplass)

    val picnicAreaOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_picnic_area)

    /**
     * Also serves as the getIcon fallback for null or blank names. Renaming or removing
     * R.drawable.poi_generic would break both this getter and the fallback in getDrawableId, which
     * names the same id.
     */
    val poiGeneric: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_generic)

    /**
     * From here on, activity and utility glyphs again map one role to one drawable, with no Old
     * variant.
     */
    val kayak: Painter
        @Composable
        get() =  painterResource(id = R.drawable.kayak)

    val shelter: Painter
        @Composable
        get() = painterResource(id = R.drawable.shelter)

    val bicycle: Painter
        @Composable
        get() = painterResource(id = R.drawable.bicycle)

    val skiing: Painter
        @Composable
        get() = painterResource(id = R.drawable.skitur)

    val dotsVertical: Painter
        @Composable
        get() = painterResource(id = R.drawable.dots_vertical)

    val calendar: Painter
        @Composable
        get() = painterResource(id = R.drawable.calendar)

    val key: Painter
        @Composable
        get() = painterResource(id = R.drawable.key)

    val mapMarker: Painter
        @Composable
        get() = painterResource(id = R.drawable.map_marker)

    val directions: Painter
        @Composable
        get() = painterResource(id = R.drawable.directions)

    val hiking: Painter
        @Composable
        get() = painterResource(id = R.drawable.hiking)

    val mountain: Painter
        @Composable
        get() = painterResource(id = R.drawable.mountain)

    val recreationArea: Painter
        @Composable
        get() = painterResource(id = R.drawable.recreation_area)

    val pen: Painter
        @Composable
        get() = painterResource(id = R.drawable.pen)
}
