/*
 * Shows the map's visible items as a horizontally paged row of cards and keeps the view model's
 * scroll position, highlighted item and preloaded details in step with the current page. Items,
 * scroll position and a map of reports keyed by shortId come from the view model as collected
 * state. Page changes go back out through the view model's update and load calls. A page drawn
 * without a report requests one, and its card shows whatever report the map holds.
 */
package no.priteria.nrkut.ui.compositions.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.material.composethemeadapter.MdcTheme
import kotlinx.coroutines.launch
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalMapCardList(
    viewModel: MapFragmentViewModel,
    onClick: (ListShortItem) -> Unit,
    onSjekkUTButtonClick: (ListShortItem) -> Unit,
    onBookmarkClicked: (ListShortItem) -> Unit
) {

    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()

    val items by viewModel.visibleItems.collectAsState()

    val scrollPosition by viewModel.scrollPosition.collectAsState()


    val reports by viewModel.reportsState.collectAsState()

    val context = LocalContext


    LaunchedEffect(scrollPosition) {
        coroutineScope.launch {
            // Only a reset to 0 moves the pager here; other positions come from the pager's own
            // page changes reported below.
            if (scrollPosition == 0) {
                pagerState.scrollToPage(scrollPosition)
            }
        }
    }


    // On Manual Page Scroll
    LaunchedEffect(pagerState) {
        // Collect from a snapshotFlow reading the currentPage
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.updateScrollPosition(pagerState.currentPage)
            // Reading items goes through the state delegate, so it sees the current list; an index
            // past the end while the list changes throws and is ignored.
            try {
                viewModel.updateHighlightedItem(items[pagerState.currentPage])
                // Preloads details for the next card only: with 5 items, page 3 loads item 4, but
                // page 4 loads nothing.
                if ((pagerState.currentPage + 1) < items.size) {
                    viewModel.loadItemDetails(items[pagerState.currentPage + 1])
                }
            } catch (e: Exception) {
                // Ignore failures while the item list is updating
            }
        }
    }
    // The flow above may emit page 0 before any items arrive, so this check highlights the first
    // item whenever the pager sits on page 0 with items present.
    if (items.isNotEmpty() && pagerState.currentPage == 0) {
        viewModel.updateHighlightedItem(items[pagerState.currentPage])
        if ((pagerState.currentPage + 1) < items.size) {
            viewModel.loadItemDetails(items[pagerState.currentPage + 1])
        }
    }

    HorizontalPager(
        count = items.size,
        state = pagerState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
    ) { page ->

        if (page < items.size) {
            // Request the report for items that don't have one yet
            if (!reports.containsKey(items[page].shortId)) {
                viewModel.getReportForEntity(items[page])
            }

            val item = items[page]
            // Stays null until this shortId's report is in the map.
            val report = reports[items[page].shortId]

            return@HorizontalPager ItemCard(
                item = item,
                onClick = onClick,
                onSjekkUTButtonClick = onSjekkUTButtonClick,
                onBookmarkClicked = onBookmarkClicked,
                report = report
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFF80AB)
@Composable
fun PreviewItemCard() {
    MdcTheme {
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFF80AB)
@Composable
fun PreviewItemLoadingCard() {
    MdcTheme {
    }
}
