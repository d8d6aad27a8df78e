/*
 * Shows the user's trips as a paged, scrolling list of cards under a top bar with a back button
 * and title. MyTrips gets a paging flow from the view model once and collects it into lazy paging
 * items. The load states of those items decide what appears: an empty-state view, a placeholder
 * while the first load runs, the trip cards, and a trailing placeholder while more pages load.
 * Each MyTripsCard sends its user actions (open, share, make private) back through callbacks
 * supplied by the caller. The card does not change any trip data itself.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import java.time.format.DateTimeFormatter
import java.util.Locale
import no.priteria.nrkut.R
import no.priteria.nrkut.SampleData
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.viewmodel.MyTripsViewModel
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.util.LocationUtil

/**
 * Every user action is sent to the caller through a callback. This composable handles only the
 * layout and how each paging load state is shown.
 */
@Composable
fun MyTrips(
    viewModel: MyTripsViewModel,
    onBackClick: () -> Unit,
    onClick: (item: ListShortItem) -> Unit,
    onShare: (item: ListShortItem) -> Unit,
    onMakePrivate: (item: ListShortItem) -> Unit,
    onGoToUT: () -> Unit
) {
    // The flow is remembered per view model instance. Without this, each recomposition would call
    // getTripsPaging again, and collectAsLazyPagingItems would start collecting a new flow, which
    // restarts paging from the first page.
    val myTrips = remember(viewModel) { viewModel.getTripsPaging() }.collectAsLazyPagingItems()

    Scaffold(
        backgroundColor = colorResource(id = android.R.color.white),
        topBar = {
            TopAppBar(
                navigationIcon = { MyTripsBackButton(onBackClick).Content() },
                title = {
                    MyTripsTitle()
                },
                modifier = Modifier.padding(top = 30.dp),
                backgroundColor = Color.White,
                contentColor = Color.Black,
                elevation = 0.dp
            )
        }
    ) {
        // The empty-state view and the LazyColumn are siblings in this column. When the empty view
        // shows, the list below it has no rows to render.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.bomull)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty state needs all three conditions. While the first load runs, refresh is
            // Loading. If a refresh has finished but more pages may still come,
            // endOfPaginationReached is false. In both cases the empty view stays hidden, so it
            // never flashes before data arrives.
            if (myTrips.loadState.refresh is LoadState.NotLoading &&
                myTrips.loadState.append.endOfPaginationReached &&
                myTrips.itemCount == 0
            ) {
                EmptyTripView(
                    onClick = onGoToUT
                )
            }

            // The 16 dp contentPadding is applied inside the scrollable area. The first and last
            // cards are inset from the edges without the padding clipping them while scrolling.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp)
            ) {
                myTrips.apply {
                    when {
                        // During the initial load (or a full reload), a single placeholder row is
                        // emitted before any trip rows.
                        loadState.refresh is LoadState.Loading -> {
                            item {
                                LoadingActivitiesPlaceholder()
                            }
                        }

                        else -> { /* Do nothing */
                        }
                    }

                    // Paging can hand back null for slots whose data is not loaded yet. In that
                    // case return@items leaves only this item's lambda, so that slot emits no UI,
                    // and the other items are still rendered.
                    items(myTrips) { item ->
                        when (item) {
                            null -> return@items
                            else -> {
                                // The card receives the caller's callbacks unchanged. MyTrips adds
                                // no handling of its own around open, share or make-private.
                                MyTripsCard(
                                    item = item,
                                    onClick = onClick,
                                    onShare = onShare,
                                    onMakePrivate = onMakePrivate
                                )
                            }
                        }
                    }

                    when {
                        // This item is emitted after the trip items, so while a page is appended
                        // the placeholder sits at the bottom of the list.
                        loadState.refresh !is LoadState.Loading &&
                            loadState.append is LoadState.Loading -> {
                            item {
                                MyTripsCardPlaceholder()
                            }
                        }

                        else -> { /* Do nothing */
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one card with SampleData.listShortItem and no-op callbacks, for the design preview only.
 */
@Preview
@Composable
fun previewMyTripCard() {
    MyTripsCard(
        SampleData.listShortItem,
        {},
        {},
        {}
    )
}

/**
 * Preview of the empty state with a no-op button action.
 */
@Preview
@Composable
fun previewEmptyTripView() {
    EmptyTripView {}
}

/**
 * Shown by MyTrips when the list is known to be empty. The button's onClick is the caller's
 * callback, which MyTrips wires to onGoToUT.
 */
@Composable
fun EmptyTripView(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 30.dp, end = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Image(
            painter = painterResource(
                id = R.drawable.plaaceholder_empty_my_trips
            ),
            contentDescription = "No trips"
        )
        Spacer(modifier = Modifier.height(16.dp))
        // With maxLines = 1 and ellipsis, the heading is cut to a single line on narrow screens
        // instead of wrapping.
        Text(
            text = "Tegn dine egne turer!",
            color = colorResource(id = android.R.color.black),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The explanation may use up to three lines before it is truncated with an ellipsis.
        Text(
            text = "På UT.no kan du tegne dine egne turer. Alle turene du har tegnet, vil vises her.",
            color = colorResource(id = android.R.color.black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        Spacer(modifier = Modifier.height(30.dp))
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(start = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.colorGreenBase)
            ),
            contentPadding = PaddingValues(
                10.dp
            )
        ) {
            EmptyTripButtonLabel()
        }
    }
}

/**
 * The card has a fixed height. An image (remote or placeholder) sits on the left. On the right are
 * the name with an overflow menu, then the date row with a visibility icon.
 */
@Composable
fun MyTripsCard(
    item: ListShortItem,
    onClick: (item: ListShortItem) -> Unit,
    onShare: (item: ListShortItem) -> Unit,
    onMakePrivate: (item: ListShortItem) -> Unit
) {
    val context = LocalContext.current
    // A new transformer is created on each composition. It is only passed to MyTripsImageUrl to
    // build the image model for GlideImage.
    val transformer = CloudinaryTransformer(context)
    val coordinate = item.coordinate

    if (coordinate != null) {
        LocationUtil.distanceMetersFromCurrentLocation(
            context = context,
            target = coordinate
        )
    }

    // The menu's open state is remembered per card instance. Toggling it recomposes only this
    // card's dropdown.
    var expanded by remember {
        mutableStateOf(false)
    }

    // The outer column and the card share the 120 dp height, which also matches the image box.
    // This keeps every row the same size.
    Column(
        modifier = Modifier.height(120.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // A click anywhere on the card opens the item. The menu's IconButton handles its own
        // clicks, so tapping it toggles the menu instead of triggering onClick.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(start = 0.dp, end = 0.dp)
                .clickable { onClick(item) },
            elevation = 10.dp
        ) {
            Row(
                modifier = Modifier.padding(0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Items without an image fall back to the bundled placeholder drawable.
                if (!item.imageURL.isNullOrEmpty()) {
                    // Crop scaling fills the 100 by 120 box with the resized image without
                    // letterboxing.
                    GlideImage(
                        imageModel = MyTripsImageUrl(transformer, item),
                        modifier = Modifier
                            .height(120.dp)
                            .width(100.dp),
                        imageOptions = ImageOptions(
                            contentScale = ContentScale.Crop
                        )
                    )
                } else {
                    // Crop scaling here matches the remote-image branch, so cards with and without
                    // an image line up at the same 100 by 120 size.
                    Image(
                        modifier = Modifier
                            .height(120.dp)
                            .width(100.dp),
                        painter = painterResource(id = R.drawable.placeholder),
                        contentScale = ContentScale.Crop,
                        contentDescription = "",
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The Box stacks the name row and the menu button inside a 60 dp area. The
                    // name's 50 dp end padding keeps its text from running under the button pinned
                    // at the top end.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.height(60.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(
                                text = item.name,
                                modifier = Modifier.padding(end = 50.dp),
                                color = colorResource(id = R.color.colorGreenDarkest),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                        }

                        // fillMaxSize followed by wrapContentSize(TopEnd) pins the button to the
                        // top-right corner of the 60 dp box. The offset then shifts it 7 dp right
                        // and 6 dp up, toward the card's edge.
                        Box(
                            Modifier
                                .fillMaxSize()
                                .wrapContentSize(Alignment.TopEnd)
                                .offset(7.dp, (-6).dp)
                        ) {
                            // Tapping the button toggles the menu, so a second tap closes it.
                            IconButton(
                                onClick = { expanded = !expanded }, content = {
                                    Icon(
                                        painter = painterResource(
                                            id = R.drawable.ellipsis
                                        ),
                                        contentDescription = "",
                                    )
                                }
                            )
                            // The menu is anchored to this Box, so it opens next to the button.
                            // Tapping outside calls onDismissRequest, which only closes it.
                            DropdownMenu(
                                expanded = expanded,
                                onDismissRequest = { expanded = false },
                                content = {
                                    DropdownMenuItem(
                                        onClick = {
                                            expanded = false
                                            onShare(item)
                                        },
                                        content = {
                                            Text("\uD83D\uDD17  ${item.name}")
                                        }
                                    )
                                    if (item.isPublic) {
                                        // The make-private entry appears only for public items. A
                                        // private item's menu holds just the share entry.
                                        DropdownMenuItem(
                                            onClick = {
                                                expanded = false
                                                onMakePrivate(item)
                                            },
                                            content = {
                                                Text("\uD83D\uDD12 ${item.name} ikke vis i søk")
                                            }
                                        )
                                    }
                                }
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(25.dp))

                    // The formatter is built with the device's default locale, so month names
                    // follow the device language. Formatting throws if lastVisitedAt lacks day,
                    // month or year fields.
                    val formatter =
                        DateTimeFormatter.ofPattern("d. MMMM yyyy", Locale.getDefault())

                    // This Box overlays the date row and the visibility icon row in the same area.
                    // The icon row is aligned to the end.
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top, modifier = Modifier.padding(bottom = 1.dp)
                        ) {
                            Text(
                                text = "Sist endret ${formatter.format(item.lastVisitedAt)}",
                                color = colorResource(id = R.color.textColor),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                maxLines = 1
                            )
                        }

                        // fillMaxWidth then wrapContentSize(TopEnd) pushes the icon to the right
                        // edge, and the negative offset moves it 5 dp left and up.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.TopEnd)
                                .offset((-5).dp, (-5).dp)

                        ) {
                            // The icon shows the item's visibility: the earth drawable when
                            // isPublic is true, otherwise the lock drawable.
                            Icon(
                                painter = painterResource(
                                    id = if (item.isPublic) {
                                        R.drawable.earth
                                    } else {
                                        R.drawable.lock
                                    }
                                ),
                                contentDescription = "Favorite",
                                modifier = Modifier
                                    .size(28.dp)
                                    .padding(5.dp)
                                    .clickable { },
                                tint = colorResource(id = R.color.textColor)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Uses the same 120 dp outer column and card as MyTripsCard, so the layout does not shift when
 * real cards replace it. MyTrips shows it at the end of the list while the next page is appending.
 */
@Preview
@Composable
fun MyTripsCardPlaceholder() {
    Column(
        modifier = Modifier.height(120.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(start = 0.dp, end = 0.dp),
            elevation = 10.dp,
            content = {
                PlaceholderCardContent()
            }
        )
    }
}
