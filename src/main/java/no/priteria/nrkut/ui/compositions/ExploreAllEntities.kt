/*
 * Shows a full-screen paged list of one kind of entity, with a top bar holding a title and a round
 * back button. ExploreAllEntities picks a paging flow from the view model by item type and
 * collects it into lazy paging items. The list shows a spinner while a refresh is loading, then
 * one card per loaded item or a placeholder for a slot that is not loaded yet. BackPressHandler
 * registers a back-press callback with the dispatcher while it stays in composition and removes it
 * on disposal.
 */
package no.priteria.nrkut.ui.compositions

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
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
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel

@Composable
fun ComposablePreview() {
}

@Composable
fun BackPressHandler(
        backPressedDispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
        onBackPressed: () -> Unit
)
{
    // Keeps the callback pointed at the newest lambda across recompositions, so the remembered
    // callback object never has to be rebuilt when the caller passes a new lambda.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    // Created once and enabled from construction, so it consumes every back press while it is
    // registered.
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher: if the dispatcher changes, onDispose removes the callback and the
    // effect adds it to the new one. With a null dispatcher nothing is registered.
    DisposableEffect(backPressedDispatcher) {
        backPressedDispatcher?.addCallback(backCallback)
        onDispose {
            // Without this removal the callback would keep intercepting back presses after the
            // composable leaves composition.
            backCallback.remove()
        }
    }
}

@Composable
fun ExploreAllEntities (
    viewModel: ExploreViewModel,
    itemType: String,
    onBackClick: () -> Unit,
    onClick: (ListShortItem) -> Unit
) {

    // Trips are always collected; a known item type replaces them with its own paging items.
    var pagingItems = remember(viewModel) { viewModel.getTripsInBboxPaging() }.collectAsLazyPagingItems()
    // Each branch is its own remember call site keyed on the view model, so its flow is created
    // once and paging is not restarted on recomposition. For "list" or any other type, pagingItems
    // stays the trip flow collected above.
    when (itemType) {
        "trip" -> pagingItems = remember(viewModel) { viewModel.getTripsInBboxPaging() }.collectAsLazyPagingItems()
        "cabin" -> pagingItems = remember(viewModel) { viewModel.getCabinsInBboxPaging() }.collectAsLazyPagingItems()
        "poi" -> pagingItems = remember(viewModel) { viewModel.getPoisInBboxPaging() }.collectAsLazyPagingItems()
        else -> {}
    }

    // The title follows itemType. Any type without a header string gets an empty title.
    Scaffold(topBar = {
        TopAppBar(
            title = {
                Text(
                    when (itemType) {
                        "trip" -> stringResource(id = R.string.explore_trips_header)
                        "poi" -> stringResource(id = R.string.explore_pois_header)
                        "cabin" -> stringResource(id = R.string.explore_cabins_header)
                        "list" -> stringResource(id = R.string.explore_lists_header)
                        else -> ""
                    }
                )
            },
            modifier = Modifier.padding(top = 30.dp),
            navigationIcon = {
                Button(
                    onClick = { onBackClick() },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(36.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.bomull)),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        Icons.Filled.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            elevation = 0.dp
        )
    }, backgroundColor = colorResource(id = android.R.color.white)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.bomull)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                contentPadding = PaddingValues(16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The spinner shows only while refresh is Loading. It is added as an extra
                    // first item above any items that are already shown.
                    if (pagingItems.loadState.refresh == LoadState.Loading) {
                        item {
                            Spinner(dotSize = 16.dp)
                        }
                    }
                    // Reading an item through these paging items lets paging load further pages as
                    // the list scrolls. A null entry is a slot whose data has not loaded, so it
                    // gets a placeholder card.
                    items(pagingItems) { item ->
                        if (item != null) EntitiyListCard(item, onClick) else EntitiyListCardPlaceholder()
                    }
            }
        }
    }
}
