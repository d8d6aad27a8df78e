package no.priteria.nrkut.ui.compositions.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import no.priteria.nrkut.R
import timber.log.Timber

/**
 * Every icon here is a getter rather than a stored value. Each read calls painterResource in the
 * current composition, so these can only be read from composable code, and the object itself
 * caches nothing.
 */
object UtIcons {

    @Composable
    fun getIcon(context: Context, icon: String?): Painter {
        // isNullOrBlank smart-casts icon to a non-null String for the call below. A
        // whitespace-only name such as "  " never reaches the name lookup.
        return if (!icon.isNullOrBlank()) {
            // The name must match a drawable file name exactly. If a drawable is renamed, callers
            // that pass the old name get the generic icon without any error.
            val resourceId = getDrawableId(context, icon)
            painterResource(id = resourceId)
        } else {
            // This is the same drawable as the fallback in getDrawableId, so a missing name and an
            // unresolvable name look identical on screen.
            PoiGeneric
        }
    }

    /**
     * This resolves by name at runtime, not through R, so a wrong name cannot be caught at compile
     * time. It returns either a resolved id or R.drawable.poi_generic, never 0.
     */
    private fun getDrawableId(context: Context, attraction: String): Int {
        // This is declared outside the try and assigned once inside it. The catch returns early,
        // so the final return only runs after a successful lookup.
        val resourceId: Int
        try {
            resourceId = context.resources.getIdentifier(
                attraction,
                "drawable",
                context.packageName
            )
        } catch (e: Throwable) {
            Timber.e(e.stackTraceToString())
            return R.drawable.poi_generic
        }
        // getIdentifier returns 0 for unknown names
        return if (resourceId != 0) resourceId else R.drawable.poi_generic
    }

    val ArrowLeft: Painter
        @Composable
        get() = painterResource(id = R.drawable.arrow_left)

    val ArrowRightThin: Painter
        @Composable
        get() = painterResource(id = R.drawable.arrow_right_alt)

    val ChevronUp: Painter
        @Composable
        get() = painterResource(id = R.drawable.chevron_up)

    val ChevronDown: Painter
        @Composable
        get() = painterResource(id = R.drawable.chevron_down)

    val ChevronRight: Painter
        @Composable
        get() = painterResource(id = R.drawable.chevron_right)

    val Close: Painter
        @Composable
        get() = painterResource(id = R.drawable.close)

    val DirectionRoundtrip: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_direction_roundtrip)

    val DirectionBothWays: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_direction_both)

    val Duration: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_duration_time)

    val ElevationGain: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_elevation_gain)

    val Check: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_check)

    val LocationArrow: Painter
        @Composable
        get() = painterResource(id = R.drawable.location_arrow)

    val Length: Painter
        @Composable
        get() = painterResource(id = R.drawable.length)

    val InformationOutline: Painter
        @Composable
        get() = painterResource(id = R.drawable.information_outline)

    val InformationFilled: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_info)

    val BrokenImage: Painter
        @Composable
        get() = painterResource(id = R.drawable.broken_image)

    val AccountPlaceholder: Painter
        @Composable
        get() = painterResource(id = R.drawable.ic_account_circle)

    val ImagePlaceholder: Painter
        @Composable
        get() =  painterResource(id = R.drawable.image_placeholder)

    /**
     * The plain names, such as poi_bu, and the Old variants, such as old_poi_hut, are separate
     * drawables. Changing one of a pair leaves the other as it was.
     */
    val Hut: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_bu)

    val HutOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_hut)

    val Grotto: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_grotte)

    val GrottoOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_grotto)

    val Fishing: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_fiskeplass)

    val FishingOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_fishing)

    val FoodService: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_servering)

    val FoodServiceOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_food_service)

    val Bed: Painter
        @Composable
        get() = painterResource(id = R.drawable.bed)

    val CabinDay: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_daghytte)

    val CabinFoodService: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_servering)

    val CabinServiced: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_betjent)

    val CabinSelfService: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_selvbetjent)

    val CabinUnserviced: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_ubetjent)

    val CabinClosed: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_closed)

    val CabinUtleie: Painter
        @Composable
        get() = painterResource(id = R.drawable.cabin_utleiehytte)

    val LookoutPoint: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_utsiktspunkt)

    val LookoutPointOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_lookout_point)

    val SignPoint: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_skilt)

    val SignPointOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_sign_point)

    val Attraction: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_attraksjon)

    val AttractionOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_attraction)

    val MountainPeak: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_fjelltopp)

    val MountainPeakOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_mountain_peak)

    val SleddingHill: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_kjelke)

    val SleddingHillOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_sledding_hill)

    val Climbing: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_klatreplass)

    val ClimbingOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_climbing)

    val Parking: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_parkeringsplass)

    val ParkingOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_parking)

    val CulturalHeritage: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_kulturminne)

    val CulturalHeritageOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_cultural_heritage)

    val Fireplace: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_fireplace)

    val FordingPlace: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_vadested)

    val FordingPlaceOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_fording_place)

    val Campground: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_teltplass)

    val CampgroundOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_campground)

    val Bridge: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_bro)

    val BridgeOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_bridge)

    val BathingSpot: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_badeplass)

    val BathingSpotOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_bathing_spot)

    val TripRecord: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_turpost)

    val TripRecordOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_trip_record)

    val SkiLift: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_skitrekk)

    val SkiLiftOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_ski_lift)

    val PublicTransport: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_holdeplass)

    val PublicTransportOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_public_transport_stop)

    val TrainStation: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_togstasjon)

    val TrainStationOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_train_station)

    val TouristInformation: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_turinformasjon)

    val TouristInformationOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_tourist_information)

    val Toilet: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_toalett)

    val ToiletOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_toilet)

    val PicnicArea: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_rasteplass)

    val PicnicAreaOld: Painter
        @Composable
        get() = painterResource(id = R.drawable.old_poi_picnic_area)

    /**
     * getIcon returns this property for null or blank names.
     */
    val PoiGeneric: Painter
        @Composable
        get() = painterResource(id = R.drawable.poi_generic)

    val Kayak: Painter
        @Composable
        get() =  painterResource(id = R.drawable.kayak)

    val Shelter: Painter
        @Composable
        get() = painterResource(id = R.drawable.shelter)

    val Bicycle: Painter
        @Composable
        get() = painterResource(id = R.drawable.bicycle)

    val Skiing: Painter
        @Composable
        get() = painterResource(id = R.drawable.skitur)

    val DotsVertical: Painter
        @Composable
        get() = painterResource(id = R.drawable.dots_vertical)

    val Calendar: Painter
        @Composable
        get() = painterResource(id = R.drawable.calendar)

    val Key: Painter
        @Composable
        get() = painterResource(id = R.drawable.key)

    val MapMarker: Painter
        @Composable
        get() = painterResource(id = R.drawable.map_marker)

    val Directions: Painter
        @Composable
        get() = painterResource(id = R.drawable.directions)

    val Hiking: Painter
        @Composable
        get() = painterResource(id = R.drawable.hiking)

    val Mountain: Painter
        @Composable
        get() = painterResource(id = R.drawable.mountain)

    val RecreationArea: Painter
        @Composable
        get() = painterResource(id = R.drawable.recreation_area)
}
