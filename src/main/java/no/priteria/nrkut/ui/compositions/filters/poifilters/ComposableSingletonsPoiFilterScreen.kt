package no.priteria.nrkut.ui.compositions.filters.poifilters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.priteria.nrkut.ui.uistates.buildPoiFilters

// Sample POI filter screen with no-op callbacks.
internal val poiFilterContent: @Composable () -> Unit = {
    PoiFilterScreen(
        modifier = Modifier,
        uiState = buildPoiFilters(),
        onFilterClicked = {  },
        resultText = "Vis resultat",
        bottomRowHeight = 65,
        onResetClick = { },
        onCloseBottomSheetClick = {}
    )
}
