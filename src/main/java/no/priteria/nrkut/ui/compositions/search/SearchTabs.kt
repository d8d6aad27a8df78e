/*
 * Shows a scrollable row of tab titles above a horizontal pager that has one page per TabItem,
 * with both driven by one pager state. Swiping changes currentPage, which moves the selected tab
 * and its indicator. Tapping a tab animates the pager to that page. The order of the list sets
 * both tab order and page order.
 */
package no.priteria.nrkut.ui.compositions.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.launch

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.components.TabItem

@Composable
fun SearchTabs(modifier: Modifier, tabs: List<TabItem>) {
    // The tab row and the pager share this state, and it is the only record of the selected index.
    val state = rememberPagerState()
    // The onClick callback cannot suspend, so clicks launch animateScrollToPage in a scope tied to
    // this composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // pagerTabIndicatorOffset moves the indicator with the pager's scroll position, so it
        // slides between tabs during a swipe.
        ScrollableTabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.Transparent,
            contentColor = Colors.barskog,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(state, tabPositions),
                    color = Colors.klorofyll
                )
            }
        ) {
            // The list index is used as the page index, so tapping the item at index 2 scrolls the
            // pager to page 2.
            tabs.forEachIndexed { index, item ->
                Tab(
                    selected = index == state.currentPage,
                    onClick = {
                        coroutineScope.launch {
                            state.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            text = item.title,
                            modifier = Modifier.widthIn(
                                min = 60.dp,
                                max = 140.dp
                            )
                        )
                    }
                )
            }
        }

        // count matches tabs.size, which keeps tabs[page] in range.
        HorizontalPager(
            count = tabs.size,
            state = state,
            verticalAlignment = Alignment.Top
        ) { page ->
            tabs[page].content()
        }
    }
}
