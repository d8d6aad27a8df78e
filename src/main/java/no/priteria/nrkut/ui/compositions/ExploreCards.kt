/*
 * Builds the explore tab in Compose: a navigation host with three routes, a vertically scrolling
 * page of horizontal pagers for trips, cabins and points of interest followed by saved lists, and
 * the cards those pagers show. ExploreNavHost owns the NavHostController and hands it, with the
 * view model and the showEntity and showList callbacks, to the route composables.
 * ExploreCardsPager reads four item lists from ExploreViewModel as Compose state and recomposes
 * when any of them changes. Each pager holds one ExploreCard per item plus a final see-more card.
 * Tapping a card passes its item to showEntity, and the see-more card and section header call
 * showAll with that section's type.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.material.composethemeadapter.MdcTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/**
 * Design-time preview only; MdcTheme supplies Material colors from the app's view-based theme so
 * the preview matches the running app.
 */
@Preview
@Composable
fun PreviewExploreCardsPager() {
    MdcTheme {
        ExploreCardsPagerPreviewContent()
    }
}

/**
 * Hosts the three explore destinations. The default navController is remembered, so it survives
 * recomposition; a caller that passes its own can drive the back stack from outside. goBack is an
 * external signal to pop one level.
 */
@Composable
fun ExploreNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = "explore",
    viewModel: ExploreViewModel,
    showEntity: (ListShortItem) -> Unit,
    showList: (UTList) -> Unit,
    goBack: Boolean

) {
    // Keyed on goBack, so the block runs on first composition and again only when the value
    // changes. A true value pops one destination, then calls copnsumeTappedBack on the view model.
    // A later back signal only runs the effect after goBack has gone to false and back to true.
    LaunchedEffect(goBack){
        if (goBack) {
            navController.navigateUp()
            viewModel.copnsumeTappedBack()
        }

    }
    // Each route helper is called with its dependencies, and what it returns is then invoked with
    // the destination's NavBackStackEntry.
    NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {
        composable("explore") {
            ExploreCardsPagerRoute(viewModel, showEntity, showList, navController)(it)
        }

        // The {itemType} segment makes this a parameterised route: any value in that position
        // matches it and reaches the destination through the back stack entry's arguments.
        composable("list/{itemType}") {
            ExploreAllEntitiesRoute(viewModel, showEntity, navController)(it)
        }

        composable("lists") {
            ExploreAllListsRoute(viewModel, showList, navController)(it)
        }
    }
}
/**
 * Sections appear in a fixed order: trips, cabins, POIs, then lists. A section with no items is
 * left out entirely, header included.
 */
@Composable
fun ExploreCardsPager(viewModel: ExploreViewModel, showEntity: (ListShortItem) -> Unit, showList: (UTList) -> Unit, showAll: (EntityType) -> Unit, showAllLists: () -> Unit) {
    // Each section has its own pager state, so each row keeps its own page position across
    // recompositions.
    val tripState = rememberPagerState()
    val cabinState = rememberPagerState()
    val poiState = rememberPagerState()

    // These are delegated state reads. Reading them here subscribes this composable, so a new list
    // from the view model recomposes the page.
    val tripItems by viewModel.tripItems.collectAsState()
    val cabinItems by viewModel.cabinItems.collectAsState()
    val poiItems by viewModel.poiItems.collectAsState()
    val listItems by viewModel.listItems.collectAsState()

    // The outer column scrolls vertically while each pager scrolls horizontally, so the page can
    // grow past the screen height.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(40.dp))

        if (tripItems.isNotEmpty()) {
            ExploreHeader(stringResource(R.string.explore_trips_header)) { showAll(EntityType.TRIP) }
            Spacer(Modifier.height(16.dp))
            // One extra page holds the see-more card. With 3 trips, count is 4: indices 0 to 2
            // show trip cards and index 3 shows the see-more card. The 100dp end padding leaves
            // part of the next card visible beside the current one.
            HorizontalPager(
                count = tripItems.size + 1,
                state = tripState,
                contentPadding = PaddingValues(start = 16.dp, end = 100.dp)
            ) { cardIndex ->
                if (tripItems.isNotEmpty()) {
                    if (cardIndex < tripItems.size)
                        ExploreCard(tripItems[cardIndex], showEntity)
                    else
                        ExploreCardSeeMoreItems { showAll(EntityType.TRIP) }
                }
            }
            Spacer(Modifier.height(30.dp))
        }

        // Same layout as the trip row, built from the cabin list with EntityType.CABIN.
        if (cabinItems.isNotEmpty()) {
            ExploreHeader(stringResource(R.string.explore_cabins_header)) { showAll(EntityType.CABIN) }
            Spacer(Modifier.height(16.dp))
            HorizontalPager(
                count = cabinItems.size + 1,
                state = cabinState,
                contentPadding = PaddingValues(start = 16.dp, end = 100.dp)
            ) { cardIndex ->
                if (cardIndex < cabinItems.size)
                    ExploreCard(cabinItems[cardIndex], showEntity)
                else
                    ExploreCardSeeMoreItems { showAll(EntityType.CABIN) }
            }
            Spacer(Modifier.height(30.dp))
        }

        // Unlike the two rows above, this row adds no trailing spacer. The lists section puts its
        // 30dp spacer before its own header instead. With no lists, the gap below comes from the
        // final spacer.
        if (poiItems.isNotEmpty()) {
            ExploreHeader(stringResource(R.string.explore_pois_header)) { showAll(EntityType.POI) }
            Spacer(Modifier.height(16.dp))
            HorizontalPager(
                count = poiItems.size + 1,
                state = poiState,
                contentPadding = PaddingValues(start = 16.dp, end = 100.dp)
            ) { cardIndex ->
                if (cardIndex < poiItems.size)
                    ExploreCard(poiItems[cardIndex], showEntity)
                else
                    ExploreCardSeeMoreItems { showAll(EntityType.POI) }
            }
        }

        if (listItems.isNotEmpty()) {
            Spacer(Modifier.height(30.dp))
            ExploreHeader(stringResource(R.string.explore_lists_header)) { showAllLists() }
            // Lists are not paged. Each one is a full ListCard stacked in the column 16dp apart,
            // and tapping it passes the list to showList.
            listItems.forEach { list ->
                Spacer(Modifier.height(16.dp))
                ListCard(list) { showList(it) }
            }
        }

        Spacer(Modifier.height(30.dp))
    }
}

/**
 * Shows a section title with a button laid over its top-right corner. The Box stacks the two rows
 * on top of each other rather than side by side.
 */
@Composable
fun ExploreHeader(
    header: String,
    showAll: (EntityType) -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 50dp end padding keeps the title out from under the overlaid button, so a long
            // title wraps before reaching it, up to three lines.
            Text(
                modifier = Modifier.padding(end = 50.dp),
                text = header,
                color = colorResource(R.color.colorGreenDarkest),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 3,
            )
        }

        // wrapContentSize(TopEnd) on a full-width row pushes the button to the right edge, and the
        // offset moves it 5dp left and 5dp down.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.TopEnd)
                .offset(x = -5.dp, y = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The button always passes EntityType.TRIP. The callers in this file pass lambdas that
            // ignore the argument and call showAll with their own section type, so the cabin and
            // POI headers still open their own lists.
            Button(
                onClick = { showAll(EntityType.TRIP) },
                modifier = Modifier
                    .height(35.dp)
                    .padding(start = 0.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 4.dp,
                    pressedElevation = 4.dp,
                    disabledElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.vårløk)),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                ExploreHeaderButtonContent()
            }
        }
    }
}

@Preview
@Composable
fun PreviewExploreCardSeeMoreItems() {
    MdcTheme {
        ExploreCardSeeMoreItems {}
    }
}

/**
 * Forms the trailing page of each pager. Its 220dp height and 16dp end padding match ExploreCard,
 * so it lines up with the real cards in the row, and the whole card is the click target.
 */
@Composable
fun ExploreCardSeeMoreItems(onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .padding(end = 16.dp)
            .clickable { onClick() },
        backgroundColor = colorResource(id = R.color.vårløk),
        elevation = 10.dp
    ) {
        SeeMoreItemsContent()
    }
}

/**
 * Shows one entity as a 220dp card: a 135dp image on top and an 85dp details area below. The when
 * block first picks the small icon and the detail text for the item's subtype, then the layout
 * uses them.
 */
@Composable
fun ExploreCard(item: ListShortItem, onClick: (ListShortItem) -> Unit) {
    val context = LocalContext.current

    // Passed to ExploreCardImageUrl to build the image address for Glide.
    val transformer = CloudinaryTransformer(context)

    val coordinate = item.coordinate
    // Items with no coordinate get 0 meters, which is then formatted and shown like a real
    // distance.
    val distance = coordinate?.let { LocationUtil.distanceMetersFromCurrentLocation(context, it) } ?: 0

    // Default values
    var smallIconResource = R.drawable.poi_generic
    var entityDetails = ""

    when (item) {
        is CabinListShortItem -> {
            smallIconResource = R.drawable.cabin_ubetjent
            entityDetails = CabinUtil.getServiceLevelText(item.serviceLevel)
        }
        is PoiListShortItem -> {
            val iconName = POIUtil.getSimpleIconName(item.type) ?: "poi_generic"
            // getIdentifier returns 0 when no drawable has that name. The item icon further down
            // swaps 0 for poi_generic, so a missing name never reaches painterResource.
            smallIconResource = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            entityDetails = POIUtil.getPOITypeName(item.type)
        }
        is TripListShortItem -> {
            // A null icon name for the activity type falls back to trip_hiking before the lookup.
            val iconName = TripUtil.getSimpleIconName(item.activity_type) ?: "trip_hiking"
            smallIconResource = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            // Examples: 800 gives "800" with "m"; 1234 gives 1.234 km, formatted to one decimal as
            // "1.2"; 72000 is above 50000 and drops the decimal, giving "72". String.format uses
            // the default locale, so the decimal separator follows the device language.
            val distanceText = if (item.distance >= 1000) {
                val distanceString = if (item.distance > 50000) {
                    String.format("%.0f", item.distance / 1000.0)
                } else {
                    String.format("%.1f", item.distance / 1000.0)
                }
                context.getString(R.string.trip_distance, distanceString, "km")
            } else {
                context.getString(R.string.trip_distance, item.distance.toString(), "m")
            }
            entityDetails = "$distanceText / ${item.durationText}"
        }
        is RouteListShortItem -> {
            // Routes carry their own icon name, and a null name falls back to poi_generic before
            // the lookup.
            smallIconResource = context.resources.getIdentifier(item.iconName ?: "poi_generic", "drawable", context.packageName)
            // Follows the same distance rule as trips: under 1000 in meters, up to 50000 as km
            // with one decimal, above that as whole km.
            val distanceText = if (item.distance >= 1000) {
                val distanceString = if (item.distance > 50000) {
                    String.format("%.0f", item.distance / 1000.0)
                } else {
                    String.format("%.1f", item.distance / 1000.0)
                }
                context.getString(R.string.trip_distance, distanceString, "km")
            } else {
                context.getString(R.string.trip_distance, item.distance.toString(), "m")
            }
            entityDetails = "$distanceText / ${item.durationText}"
        }
    }

    // The outer column has the same 220dp height as the card and aligns it to the bottom.
    Column(
        modifier = Modifier.height(220.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .padding(end = 16.dp)
                .clickable { onClick(item) },
            elevation = 10.dp
        ) {
            Column(modifier = Modifier
                .padding(0.dp)
                .background(colorResource(id = android.R.color.white))) {


                // A null or empty URL shows the bundled placeholder and gives Glide nothing to
                // load. Both branches crop to the same 135dp height, so cards with and without
                // images stay aligned.
                if (item.imageURL.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.placeholder),
                        contentDescription = "",
                        modifier = Modifier.height(135.dp),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    GlideImage(
                        imageModel = ExploreCardImageUrl(transformer, item),
                        modifier = Modifier.height(135.dp),
                        imageOptions = ImageOptions(contentScale = ContentScale.Crop)
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))
                // This 85dp plus the 135dp image fills the 220dp card. SpaceBetween pins the name
                // block to the top and the detail row to the bottom.
                Column(
                    modifier = Modifier.height(85.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Uses the same overlay layout as ExploreHeader: the name reserves 50dp at its
                    // end for the bookmark icon placed over the top-right corner.
                    Box(contentAlignment = Alignment.TopStart) {

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                modifier = Modifier.padding(end = 50.dp),
                                text = item.name,
                                color = colorResource(R.color.colorGreenDarkest),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(Alignment.TopEnd)
                                .offset(x = -5.dp, y = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The filled or outline bookmark follows item.isBookmarked. Its click
                            // handler comes from ShowAddToListAction and is separate from the
                            // card's own click, which passes the item to onClick.
                            Icon(
                                painter = painterResource(id = if (item.isBookmarked) R.drawable.bookmark else R.drawable.bookmark_outline),
                                contentDescription = "Favorite",
                                modifier = Modifier
                                    .size(34.dp)
                                    .padding(5.dp)
                                    .clickable(onClick = ShowAddToListAction(item)),
                                tint = MaterialTheme.colors.primary
                            )
                        }
                    }

                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(id = smallIconResource.takeIf { it != 0 } ?: R.drawable.poi_generic),
                            contentDescription = "ItemIcon",
                            modifier = Modifier.size(15.dp),
                            tint = colorResource(R.color.colorGreenBase)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = entityDetails,
                            color = colorResource(R.color.textColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            maxLines = 1,
                        )

                        Spacer(modifier = Modifier.width(25.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.location),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = colorResource(R.color.colorGreenBase)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = RouteUtil.determineDistanceString(context, distance),
                            color = colorResource(R.color.textColor),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
