/*
 * Shows a scrolling screen of paged lists from the view model, with a round back button in a plain
 * white top bar. The paging flow is created once per view model and collected into lazy paging
 * items, which drive the column's contents. While the first load is refreshing, a loading row
 * heads the column. Each loaded list becomes a card that passes that list to showList when tapped,
 * and the back button calls onBackClick.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel

@Composable
fun ExploreAllLists(
    viewModel: ExploreViewModel,
    onBackClick: () -> Unit,
    showList: (UTList) -> Unit
) {
    // The remember key is the view model, so recomposition reuses the same flow instead of calling
    // getListsNearbyPaging again. Without it, every recomposition would build a fresh flow and
    // collection would start over. A different view model instance does get a new flow.
    val lazyPagingItems = remember(viewModel) { viewModel.getListsNearbyPaging() }.collectAsLazyPagingItems()
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier.padding(top = 30.dp),
                title = {},
                navigationIcon = {
                    Button(
                        onClick = { onBackClick() },
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(36.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.bomull)),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(
                            Icons.Rounded.ArrowBack,
                            contentDescription = "Lukk",
                        )
                    }
                },
                backgroundColor = Color.White,
                contentColor = Color.Black,
                elevation = 0.dp
            )
        },
        backgroundColor = colorResource(id = android.R.color.white),
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.bomull))
            ) {
                // With 16 dp vertical content padding and 16 dp spacing, the loading row and the
                // cards are separated from each other and from the column's top and bottom edges
                // by the same gap.
                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 16.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Only the refresh state is checked, so later page appends show no extra
                    // indicator. During a refresh, any items already held are still listed below
                    // this row.
                    if (lazyPagingItems.loadState.refresh == LoadState.Loading) {
                        item { LoadingState() }
                    }
                    // Entries can be null when a page has not loaded yet, and those slots render
                    // nothing rather than a card.
                    items(lazyPagingItems) { list ->
                        if (list != null) {
                            ListCard(list = list, onCardClick = showList)
                        }
                    }
                }
            }
        }
    )
}
