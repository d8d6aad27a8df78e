/*
 * Builds the fixed filter trees for each map filter category and reads which options are selected.
 * Each builder pairs a top-level MapFilterItem with titled groups (UiSubfilterModel) of option
 * items and a FilterCategory tag. The two extension functions walk those groups to collect or
 * count selected options. The builders set selectedFiltersCount to zero, so a caller that changes
 * selections must recompute the count with getActiveFiltersCount.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.ui.models.MapFilterItem

/**
 * Trip filter with two groups, activity type and difficulty, each of four options, giving eight
 * selectable items.
 */
fun buildTripFilters(): MainUiFilterModel {
    return MainUiFilterModel(
        filter = MapFilterItem.Trip(),
        subFilters = listOf(
            UiSubfilterModel(
                "Type tur",
                FilterSubType.TripType,
                listOf(
                    MapFilterItem.Hiking(),
                    MapFilterItem.Skiing(),
                    MapFilterItem.Biking(),
                    MapFilterItem.Paddling()
                )
            ),
            UiSubfilterModel(
                "Gradering",
                FilterSubType.Gradering,
                listOf(
                    MapFilterItem.EasyTrip(),
                    MapFilterItem.MediumTrip(),
                    MapFilterItem.DemandingTrip(),
                    MapFilterItem.ExtraDemandingTrip()
                )
            ),
        ),
        selectedFiltersCount = 0,
        type = FilterCategory.Trip
    )
}

/**
 * POI filter with a single "Type" group; the options appear in the list order below.
 */
fun buildPoiFilters(): MainUiFilterModel {
    return MainUiFilterModel(
        filter = MapFilterItem.POI(),
        subFilters = listOf(
            UiSubfilterModel(
                "Type", FilterSubType.PoiType, listOf(
                    MapFilterItem.PoiTypeSledding(),
                    MapFilterItem.PoiTypeAttraction(),
                    MapFilterItem.PoiTypeSwimmingSpot(),
                    MapFilterItem.PoiTypeBridge(),
                    MapFilterItem.PoiTypeHut(),
                    MapFilterItem.PoiTypeFishing(),
                    MapFilterItem.PoiTypeFireplace(),
                    MapFilterItem.PoiTypeMountainPeak(),
                    MapFilterItem.PoiTypeShelter(),
                    MapFilterItem.PoiTypeGrotto(),
                    MapFilterItem.PoiTypeClimbing(),
                    MapFilterItem.PoiTypeCulturalHeritage(),
                    MapFilterItem.PoiTypeParking(),
                    MapFilterItem.PoiTypePicnicArea(),
                    MapFilterItem.PoiTypeFoodService(),
                    MapFilterItem.PoiTypeRecreationArea(),
                    MapFilterItem.PoiTypeSignPoint(),
                    MapFilterItem.PoiTypeSkiLift(),
                    MapFilterItem.PoiTypeCampground(),
                    MapFilterItem.PoiTypeToilet(),
                    MapFilterItem.PoiTypeTouristInformation(),
                    MapFilterItem.PoiTypeTripRecord(),
                    MapFilterItem.PoiTypeLookout(),
                    MapFilterItem.PoiTypeFording()
                )
            ),
        ),
        selectedFiltersCount = 0,
        type = FilterCategory.Poi
    )
}

/**
 * Cabin filter grouped by owner (two options) and by service level (seven options).
 */
fun buildCabinFilterModel(): MainUiFilterModel {
    return MainUiFilterModel(
        filter = MapFilterItem.Cabin(),
        subFilters = listOf(
            UiSubfilterModel(
                "Eier",
                FilterSubType.Eier,
                listOf(
                    MapFilterItem.CabinOwnerDNT(),
                    MapFilterItem.CabinOwnerStatskog()
                )
            ),
            UiSubfilterModel(
                "Betjeningsgrad",
                FilterSubType.Betjeningsgrad,
                listOf(
                    MapFilterItem.CabinFullService(),
                    MapFilterItem.CabinSelfService(),
                    MapFilterItem.CabinNoneService(),
                    MapFilterItem.CabinEmergencyShelter(),
                    MapFilterItem.CabinFoodService(),
                    MapFilterItem.CabinNoServiceNoBeds(),
                    MapFilterItem.CabinRental()
                )
            )
        ),
        selectedFiltersCount = 0,
        type = FilterCategory.Cabin
    )
}

/**
 * My-trip filter has no groups, so both extension functions below return an empty list and zero
 * for it.
 */
fun buildMyTripFilter(): MainUiFilterModel {
    return MainUiFilterModel(
        filter = MapFilterItem.MyTrip(),
        subFilters = emptyList(),
        selectedFiltersCount = 0,
        type = FilterCategory.MyTrip
    )
}

/**
 * Flattens groups in order and keeps selected items, so the result is ordered by group first, then
 * by position within the group. For example, with Skiing and Medium selected in the trip model,
 * this returns Skiing then Medium, regardless of which was selected first.
 */
fun MainUiFilterModel.getActiveSubfilters(): List<MapFilterItem> {
    return subFilters.flatMap { uiSubfilterModel ->
        uiSubfilterModel.filters.filter { mainUIFilter ->
            mainUIFilter.selected
        }
    }
}

/**
 * Counts the same items getActiveSubfilters returns without building a list, so it always equals
 * that list's size. For the example above it yields 2.
 */
fun MainUiFilterModel.getActiveFiltersCount(): Int {
    return subFilters.sumOf { uiSubfilterModel ->
        uiSubfilterModel.filters.count { mainUIFilter ->
            mainUIFilter.selected
        }
    }
}
