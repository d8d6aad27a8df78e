/*
 * Renders the map filter bottom sheet and picks cabin, POI or trip filter content from the sheet
 * state, or a spinner while it loads. The view model supplies each filter state and a result-text
 * flow, collected as Compose state so the text recomposes on every emission. All three filter
 * screens share the same toggle, reset and dismiss handlers from the view model. Two private
 * helpers open help articles from info buttons, and two public rows give a title with a close
 * button and a footer with an optional reset and a results button.
 */
package no.priteria.nrkut.ui.compositions.filters

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.ui.compositions.core.ButtonType
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UTButton
import no.priteria.nrkut.ui.compositions.core.components.AnimatedLoadingSpinner
import no.priteria.nrkut.ui.compositions.filters.cabinfilters.CabinFilterScreen
import no.priteria.nrkut.ui.compositions.filters.poifilters.PoiFilterScreen
import no.priteria.nrkut.ui.compositions.filters.tripfilters.TripFiltersScreen
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.viewmodel.MapFilterViewModel
import zendesk.support.guide.ViewArticleActivity

/**
 * The sheet's height is kept between half and 80% of the screen height; on an 800dp-tall screen
 * that is 400dp to 640dp.
 */
@Composable
fun MapFiltersBottomSheetScreen(viewModel: MapFilterViewModel, uistate: MapFilterSheetState) {

    // Cabin state is read once as a plain value here, while the POI and trip states are read
    // inline in their branches.
    val cabinFilterState: MainUiFilterModel = viewModel.cabinFilterState

    val maxHeight: Dp = (LocalConfiguration.current.screenHeightDp * 0.80f).dp
    val minHeight: Dp = (LocalConfiguration.current.screenHeightDp * 0.50f).dp

    // All three result flows are collected whichever branch is shown, so switching the sheet type
    // needs no new subscription.
    val cabinResultsState by viewModel.cabinResultsState.collectAsState()
    val poiResultsState by viewModel.poiResultsState.collectAsState()
    val tripResultsState by viewModel.tripResultsState.collectAsState()

    // The context is captured here because LocalContext can only be read during composition, not
    // inside the click lambdas that later use it.
    val context = LocalContext.current

    Surface(
        modifier = Modifier.heightIn(min = minHeight, max = maxHeight), shape = RoundedCornerShape(
            topStart = 15.dp,
            topEnd = 15.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ), content = {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Loading fills the surface and then centres the spinner via wrapContentSize, so
                // it stays centred even at the minimum height.
                when (uistate) {
                    is MapFilterSheetState.Cabin -> {
                        CabinFilterScreen(
                            modifier = Modifier,
                            uiState = cabinFilterState,
                            betjeningsgradInfoOnClick = { serviceInfoOnClick(context) },
                            onFilterClicked = viewModel::toggleFilter,
                            resultText = cabinResultsState,
                            onResetClick = viewModel::removeFilters,
                            onCloseBottomSheetClick = viewModel::fireDissmissSheetEvent
                        )
                    }

                    is MapFilterSheetState.Poi -> {
                        // Arguments are passed by position, so their order must match
                        // PoiFilterScreen's parameter list; the value 65 goes into whichever
                        // parameter sits in that position.
                        PoiFilterScreen(
                            Modifier.background(color = MaterialTheme.colors.surface),
                            viewModel.poiFilterState,
                            viewModel::toggleFilter,
                            poiResultsState,
                            65,
                            viewModel::removeFilters,
                            viewModel::fireDissmissSheetEvent
                        )
                    }

                    is MapFilterSheetState.Trip -> {

                        // The grading info button uses the captured context to open its article;
                        // the other handlers are the same view model references the cabin and POI
                        // screens use.
                        TripFiltersScreen(
                            Modifier.background(color = MaterialTheme.colors.surface),
                            viewModel.tripFilterState,
                            onGradingInfoClick = {gradingInfoOnClick(context)},
                            onFilterClicked = viewModel::toggleFilter,
                            resultText = tripResultsState,
                            onResetClick = viewModel::removeFilters,
                            onCloseBottomSheetClick = viewModel::fireDissmissSheetEvent,
                        )

                    }

                    is MapFilterSheetState.Loading -> AnimatedLoadingSpinner(Modifier.fillMaxSize().wrapContentSize())
                }
            }
        }
    )
}

/**
 * Builds an article viewer for the given article id with the contact button hidden, then starts it
 * from the supplied context.
 */
private fun gradingInfoOnClick(context : Context) {
    ViewArticleActivity.builder(360012690380)
        .withContactUsButtonVisible(false)
        .show(context)
}

/**
 * Same as the grading helper but for a different article, wired to the cabin screen's
 * service-level info button.
 */
private fun serviceInfoOnClick(context : Context) {
    ViewArticleActivity.builder(360012795319)
        .withContactUsButtonVisible(false)
        .show(context)
}

/**
 * The title takes all width left after the close button via weight(1f), which pushes the button to
 * the trailing edge.
 */
@Composable
fun HeaderRow(modifier: Modifier, title: String, onClose: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxSize lets the row fill whatever bounds the caller's modifier gives the column.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.m),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, fontSize = 22.sp, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            // Clip comes before background so the grey fill is circular, and the 32dp size fixes
            // the circle's diameter.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Colors.bomull)
                    .size(32.dp),
                content = { Icon(Icons.Default.Close, contentDescription = "Close button") }
            )
        }
    }
}

/**
 * numOfHits is shown verbatim as the primary button's label, so callers format the count text
 * themselves.
 */
@Composable
fun ShowFilterResultsRow(
    modifier: Modifier,
    numOfHits: String,
    onReset: () -> Unit,
    onShowResultsClick: () -> Unit,
    showResetButton: Boolean

) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m, vertical = Spacing.xxs),
            horizontalArrangement = Arrangement.spacedBy(Spacing.s),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The reset button appears only when showResetButton is true; when hidden, the
            // weighted results button spans the whole padded row.
            if (showResetButton) TextButton(onClick = { onReset() }) {
                Text("Nullstill filtre", fontSize = 16.sp, color = Color(0xFF004196))
            }

            // weight(1f) gives the button all width left after the optional reset button and the
            // spacing between them.
            UTButton(
                modifier = Modifier.weight(1f),
                type = ButtonType.Primary,
                text = numOfHits,
                onClick = onShowResultsClick
            )
        }
    }
}
