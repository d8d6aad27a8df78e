/*
 * Holds the fixed set of point-of-interest type strings as compile-time constants. It also builds
 * allPoiTypes, a list of all 26 of them in declaration order, for code that needs to go through
 * every type.
 */
package no.priteria.nrkut.ui.compositions.details.poi

object PoiTypeValue {
    /**
     * Built once, when the object is first accessed. A new constant shows up here only if it is
     * also added to this list by hand, and this list's order is the order callers see.
     */
    val allPoiTypes = listOf(
        Attraction,
        BathingSpot,
        Bridge,
        Campground,
        Climbing,
        Fireplace,
        Fishing,
        FoodService,
        FordingPlace,
        Grotto,
        Hut,
        LookoutPoint,
        MountainPeak,
        Parking,
        PicnicArea,
        PublicTransport,
        RecreationArea,
        Shelter,
        SignPoint,
        SkiLift,
        SleddingHill,
        Toilet,
        TrainStation,
        TripRecord,
        CulturalHeritage,
        TouristInformation,
    )

    const val Attraction = "attraction"
    const val BathingSpot = "bathing spot"
    const val Bridge = "bridge"
    const val Campground = "campground"
    const val Climbing = "climbing"
    const val Fireplace = "fireplace"
    const val Fishing = "fishing"
    const val FoodService = "food service"
    const val FordingPlace = "fording place"
    const val Grotto = "grotto"
    const val Hut = "hut"
    const val LookoutPoint = "lookout point"
    const val MountainPeak = "mountain peak"
    const val Parking = "parking"
    const val PicnicArea = "picnic area"
    const val PublicTransport = "public transport"
    const val RecreationArea = "recreation_area"
    const val Shelter = "shelter"
    const val SignPoint = "sign point"
    const val SkiLift = "ski lift"
    const val SleddingHill = "sledding hill"
    const val Toilet = "toilet"
    const val TrainStation = "train station"
    const val TripRecord = "trip record"

    const val CulturalHeritage = "cultural heritage"
    const val TouristInformation = "tourist information"
}
