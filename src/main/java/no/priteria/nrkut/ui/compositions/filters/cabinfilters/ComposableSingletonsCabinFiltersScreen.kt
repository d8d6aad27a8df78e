/*
 * Defines a composable lambda that draws CabinFilterScreen inside a Material Surface using fixed
 * sample data. The data is a cabin filter model with two subfilter groups: "Eier" with two owner
 * items and "Betjeningsgrad" with seven service items. No filters are selected and the result
 * label is fixed. Every callback is empty, so the screen shows only its layout and taps change
 * nothing.
 */
package no.priteria.nrkut.ui.compositions.filters.cabinfilters

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.FilterCategory
import no.priteria.nrkut.ui.uistates.FilterSubType
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.UiSubfilterModel

// Sample cabin filter screen wrapped in a surface, with no-op callbacks.
internal val cabinFiltersSurface: @Composable () -> Unit = {
    Surface {
        // All arguments are constants, so each recomposition draws the same content. The trailing
        // empty lambda binds to the screen's last function-typed parameter.
        CabinFilterScreen(
            modifier = Modifier,
            uiState = MainUiFilterModel(
                MapFilterItem.Cabin(),
                subFilters = listOf(
                    UiSubfilterModel(
                        "Eier",
                        FilterSubType.Eier,
                        listOf(MapFilterItem.CabinOwnerDNT(), MapFilterItem.CabinOwnerStatskog())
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
            ),
            onFilterClicked = {},
            betjeningsgradInfoOnClick = {
            },
            resultText = "Vis 5000",
            onResetClick = {

            }
        ) {

        }
    }
}
