/*
 * Defines the fixed catalogue of map filter entries as a sealed hierarchy. It has four top-level
 * items (Trip, Cabin, POI, MyTrip) and sub-items that point back to one of them through
 * mainItemType. Each subclass is a no-argument class that only passes constants to the base
 * constructor, so every new instance starts with the same values and selected set to false. The
 * base fields are var, so a caller can change one instance's selection or display values after
 * creation without affecting other instances. Sub-items are grouped by a one-letter category code,
 * while top-level items keep the default "activityType".
 */
package no.priteria.nrkut.ui.models

import no.priteria.nrkut.R

/**
 * Top-level items leave category at "activityType" and mainItemType null, and set backgroundColor
 * to colorGreenDarkest. Sub-items set a one-letter category and keep colorGreenBase. The
 * mainCategory of every sub-item equals that of its parent: 0 for Trip, 1 for Cabin and 2 for POI,
 * while 3 is used only by MyTrip, which has no sub-items. categoryType is not unique: "hiking"
 * appears on all four top-level items and on Hiking, so use the class or dataStoreKey, which
 * differs for every item, to tell items apart.
 */
sealed class MapFilterItem(
    val category: String = "activityType",
    var categoryType: String,
    var mainItemType: MapFilterItem? = null,
    var nameResource: Int = 0,
    var dataStoreKey: String,
    var selected: Boolean = false,
    val mainCategory: Int,
    var backgroundColor: Int = R.color.colorGreenBase,
    var icon: Int? = null
) {
  // Main category item
  class Trip : MapFilterItem(
      categoryType = "hiking",
      nameResource = R.string.filter_trip,
      dataStoreKey = "areTripsEnabled",
      mainCategory = 0,
      backgroundColor = R.color.colorGreenDarkest,
      icon = R.drawable.ic_hiker
  )

  // SubCategory items of Trip
  class Hiking : MapFilterItem(
      category = "a",
      categoryType = "hiking",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_hiking,
      dataStoreKey = "isHikingEnabled",
      mainCategory = 0,
      icon = R.drawable.trip_hiking
  )

  /**
   * Like every Trip sub-item, this builds its own Trip() as parent each time it is constructed.
   * The classes don't override equals, so the parents of two sub-items are different objects and
   * compare unequal with ==, and a type check such as is Trip is the dependable way to match them.
   */
  class Biking : MapFilterItem(
      category = "a",
      categoryType = "cycling",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_biking,
      dataStoreKey = "isBikingEnabled",
      mainCategory = 0,
      icon = R.drawable.trip_cycling
  )

  /**
   * Category "a" groups the four activity sub-items of Trip (Hiking, Biking, Paddling, Skiing),
   * and each one has its own icon.
   */
  class Paddling : MapFilterItem(
      category = "a",
      categoryType = "padling",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_padling,
      dataStoreKey = "isPaddlingEnabled",
      mainCategory = 0,
      icon = R.drawable.trip_padling
  )

  /**
   * categoryType here holds a space ("ski touring"), so it is not a single-word token like most of
   * the others in group "a".
   */
  class Skiing : MapFilterItem(
      category = "a",
      categoryType = "ski touring",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_skiing,
      dataStoreKey = "isSkiingEnabled",
      mainCategory = 0,
      icon = R.drawable.trip_ski_touring
  )

  /**
   * Category "g" groups the four Trip sub-items from EasyTrip to ExtraDemandingTrip. None of them
   * sets icon, so icon stays null and any consumer must handle a missing icon for them.
   */
  class EasyTrip : MapFilterItem(
      category = "g",
      categoryType = "easy",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_easy,
      dataStoreKey = "easyTrip",
      mainCategory = 0
  )

  class MediumTrip : MapFilterItem(
      category = "g",
      categoryType = "moderate",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_moderate,
      dataStoreKey = "mediumTrip",
      mainCategory = 0
  )

  class DemandingTrip : MapFilterItem(
      category = "g",
      categoryType = "tough",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_tough,
      dataStoreKey = "demandingTrip",
      mainCategory = 0
  )

  /**
   * Last item of the "g" group; like the other three, it keeps backgroundColor at colorGreenBase
   * and icon at null.
   */
  class ExtraDemandingTrip : MapFilterItem(
      category = "g",
      categoryType = "very tough",
      mainItemType = Trip(),
      nameResource = R.string.filter_trip_very_tough,
      dataStoreKey = "extraDemandingTrip",
      mainCategory = 0
  )

  // Main category item
  class POI : MapFilterItem(
      categoryType = "hiking",
      nameResource = R.string.filter_poi,
      dataStoreKey = "arePoisEnabledNew",
      mainCategory = 2,
      backgroundColor = R.color.colorGreenDarkest,
      icon = R.drawable.turpost
  )

  // Main category item
  class Cabin : MapFilterItem(
      categoryType = "hiking",
      nameResource = R.string.filter_cabin,
      dataStoreKey = "areCabinsEnabledNew",
      mainCategory = 1,
      backgroundColor = R.color.colorGreenDarkest,
      icon = R.drawable.ic_hut
  )

  // SubCategory items of Cabin
  class CabinNoneService : MapFilterItem(
      category = "s",
      categoryType = "no-service",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_no_service,
      dataStoreKey = "isNoneServiceCabinEnabled",
      mainCategory = 1,
      icon = R.drawable.cabin_ubetjent
  )

  /**
   * Category "s" groups seven Cabin sub-items, from CabinNoneService to CabinEmergencyShelter.
   * Each has its own icon and, like all sub-items, its own fresh Cabin() parent.
   */
  class CabinNoServiceNoBeds : MapFilterItem(
      category = "s",
      categoryType = "no-service (no beds)",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_no_service_no_beds,
      dataStoreKey = "isNoServiceNoBedsCabinEnabled",
      mainCategory = 1,
      icon = R.drawable.cabin_daghytte
  )
  class CabinSelfService : MapFilterItem(
      category = "s",
      categoryType = "self-service",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_self_service,
      dataStoreKey = "isSelfServiceCabinEnabled",
      mainCategory = 1,
      icon = R.drawable.cabin_selvbetjent
  )

  /**
   * categoryType "food service" is also used by PoiTypeFoodService, which differs only in category
   * ("p") and mainCategory (2), so matching on categoryType alone cannot tell the two apart.
   */
  class CabinFoodService : MapFilterItem(
      category = "s",
      categoryType = "food service",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_food_service,
      dataStoreKey = "isFoodServiceCabinEnabled",
      mainCategory = 1,
      icon = R.drawable.cabin_servering
  )

  /**
   * The class name, categoryType ("staffed") and key (isFullServiceCabinEnabled) use different
   * words, so look each value up here rather than deriving one from another.
   */
  class CabinFullService : MapFilterItem(
      category = "s",
      categoryType = "staffed",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_staffed,
      dataStoreKey = "isFullServiceCabinEnabled",
      mainCategory = 1,
      icon = R.drawable.cabin_betjent
  )

  class CabinRental : MapFilterItem(
      category = "s",
      categoryType = "rental",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_rental,
      dataStoreKey = "isRentalCabinEnabled",
      mainCategory = 1,
      icon = R.drawable.cabin_utleiehytte
  )

  class CabinEmergencyShelter : MapFilterItem(
      category = "s",
      categoryType = "emergency shelter",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_emergency_shelter,
      dataStoreKey = "isEmergencyShelterCabinEnabled",
      mainCategory = 1,
      icon = R.drawable.cabin_n_dbu
  )

  /**
   * Category "c" holds the two owner sub-items of Cabin. They have no icon, and their categoryType
   * is a single letter; CabinOwnerStatskog's "s" is the same text as the service group's category
   * code, but it sits in a different field.
   */
  class CabinOwnerDNT : MapFilterItem(
      category = "c",
      categoryType = "d",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_dnt,
      dataStoreKey = "cabinOwnerDNT",
      mainCategory = 1
  )

  class CabinOwnerStatskog : MapFilterItem(
      category = "c",
      categoryType = "s",
      mainItemType = Cabin(),
      nameResource = R.string.filter_cabin_statskog,
      dataStoreKey = "cabinOwnerStatskog",
      mainCategory = 1
  )

  // Main category item
  class MyTrip : MapFilterItem(
      categoryType = "hiking",
      nameResource = R.string.filter_myTrips,
      dataStoreKey = "areMyTripsEnabledNew",
      mainCategory = 3,
      backgroundColor = R.color.colorGreenDarkest,
      icon = R.drawable.ic_hiker
  )

  // SubCategory items of POI
  class PoiTypeAttraction : MapFilterItem(
      category = "p",
      categoryType = "attraction",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_attraction,
      dataStoreKey = "poiTypeAttraction",
      mainCategory = 2
  )

  /**
   * Category "p" groups every POI sub-item from PoiTypeAttraction through PoiTypeTripRecord. None
   * sets icon, so all of them have a null icon and the colorGreenBase background.
   */
  class PoiTypeBridge : MapFilterItem(
      category = "p",
      categoryType = "bridge",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_bridge,
      dataStoreKey = "poiTypeBridge",
      mainCategory = 2
  )

  class PoiTypeCampground : MapFilterItem(
      category = "p",
      categoryType = "campground",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_campground,
      dataStoreKey = "poiTypeCampground",
      mainCategory = 2
  )

  class PoiTypeClimbing : MapFilterItem(
      category = "p",
      categoryType = "climbing",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_climbing,
      dataStoreKey = "poiTypeClimbing",
      mainCategory = 2
  )

  class PoiTypeCulturalHeritage : MapFilterItem(
      category = "p",
      categoryType = "cultural heritage",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_cultural_heritage,
      dataStoreKey = "poiTypeCulturalHeritage",
      mainCategory = 2
  )

  class PoiTypeFireplace : MapFilterItem(
      category = "p",
      categoryType = "fireplace",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_fireplace,
      dataStoreKey = "poiTypeFireplace",
      mainCategory = 2
  )

  class PoiTypeFishing : MapFilterItem(
      category = "p",
      categoryType = "fishing",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_fishing,
      dataStoreKey = "poiTypeFishing",
      mainCategory = 2
  )

  /**
   * Same categoryType as CabinFoodService; the two are told apart by category and mainCategory.
   */
  class PoiTypeFoodService : MapFilterItem(
      category = "p",
      categoryType = "food service",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_food_service,
      dataStoreKey = "poiTypeFoodService",
      mainCategory = 2
  )

  /**
   * dataStoreKey does not always follow the class name: here it is poiTypeFordingPlace, and the
   * keys of Lookout, Sledding and SwimmingSpot differ from their class names as well, so keys
   * cannot be derived from class names.
   */
  class PoiTypeFording : MapFilterItem(
      category = "p",
      categoryType = "fording place",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_fording,
      dataStoreKey = "poiTypeFordingPlace",
      mainCategory = 2
  )

  class PoiTypeGrotto : MapFilterItem(
      category = "p",
      categoryType = "grotto",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_grotto,
      dataStoreKey = "poiTypeGrotto",
      mainCategory = 2
  )

  class PoiTypeHut : MapFilterItem(
      category = "p",
      categoryType = "hut",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_hut,
      dataStoreKey = "poiTypeHut",
      mainCategory = 2
  )

  class PoiTypeLookout : MapFilterItem(
      category = "p",
      categoryType = "lookout point",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_lookout,
      dataStoreKey = "poiTypeLookoutPoint",
      mainCategory = 2
  )

  class PoiTypeMountainPeak : MapFilterItem(
      category = "p",
      categoryType = "mountain peak",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_moutain_peak,
      dataStoreKey = "poiTypeMountainPeak",
      mainCategory = 2
  )

  class PoiTypeParking : MapFilterItem(
      category = "p",
      categoryType = "parking",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_parking,
      dataStoreKey = "poiTypeParking",
      mainCategory = 2
  )

  class PoiTypePicnicArea : MapFilterItem(
      category = "p",
      categoryType = "picnic area",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_picnic_area,
      dataStoreKey = "poiTypePicnicArea",
      mainCategory = 2
  )

  /**
   * This categoryType uses an underscore where the other multi-word values in the group use a
   * space. Keep it exactly as written, because any code matching against it needs that exact text.
   */
  class PoiTypeRecreationArea : MapFilterItem(
      category = "p",
      categoryType = "recreation_area",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_recreation_area,
      dataStoreKey = "poiTypeRecreationArea",
      mainCategory = 2
  )

  class PoiTypeShelter : MapFilterItem(
      category = "p",
      categoryType = "shelter",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_shelter,
      dataStoreKey = "poiTypeShelter",
      mainCategory = 2
  )

  class PoiTypeSignPoint : MapFilterItem(
      category = "p",
      categoryType = "sign point",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_sign_point,
      dataStoreKey = "poiTypeSignPoint",
      mainCategory = 2
  )

  class PoiTypeSkiLift : MapFilterItem(
      category = "p",
      categoryType = "ski lift",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_ski_lift,
      dataStoreKey = "poiTypeSkiLift",
      mainCategory = 2
  )

  class PoiTypeSledding : MapFilterItem(
      category = "p",
      categoryType = "sledding hill",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_sledding,
      dataStoreKey = "poiTypeSleddingHill",
      mainCategory = 2
  )

  class PoiTypeSwimmingSpot : MapFilterItem(
      category = "p",
      categoryType = "bathing spot",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_swimming,
      dataStoreKey = "poiTypeBathingSpot",
      mainCategory = 2
  )

  class PoiTypeToilet : MapFilterItem(
      category = "p",
      categoryType = "toilet",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_toilet,
      dataStoreKey = "poiTypeToilet",
      mainCategory = 2
  )

  class PoiTypeTouristInformation : MapFilterItem(
      category = "p",
      categoryType = "tourist information",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_tourist_information,
      dataStoreKey = "poiTypeTouristInformation",
      mainCategory = 2
  )

  /**
   * This is the final sub-item. A new filter is another subclass here; to keep the invariants
   * above, it needs a dataStoreKey no other item uses and a mainCategory equal to its parent's.
   */
  class PoiTypeTripRecord : MapFilterItem(
      category = "p",
      categoryType = "trip record",
      mainItemType = POI(),
      nameResource = R.string.filter_poi_trip_record,
      dataStoreKey = "poiTypeTripRecord",
      mainCategory = 2
  )
}
