/*
 * Renders one list row for a ListShortItem: a when on the item's concrete subtype picks a small
 * type icon and a detail line, and the distance from the current location is computed beforehand.
 * A fixed-height card then shows an image on the left and, on the right, the name, a bookmark
 * icon, the details and the distance. Tapping the card hands the item to the caller's onClick,
 * while tapping the bookmark icon posts a ShowAddToListDialog event on the default EventBus.
 * EntitiyListCardPlaceholder draws an empty card with the same outer size and elevation.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil
import org.greenrobot.eventbus.EventBus

@Composable
fun EntitiyListCard(item: ListShortItem, onClick: (ListShortItem) -> Unit) {
    val ctx = LocalContext.current
    // Created anew on every recomposition, since it is not wrapped in remember; it is used only to
    // turn item.imageURL into a resized URL for GlideImage.
    val utImageInterpreter = CloudinaryTransformer(ctx)
    val coordinate = item.coordinate
    // Items without a coordinate get 0, which still goes through RouteUtil.determineDistanceString
    // at the bottom row, so they show whatever that function renders for zero metres.
    val distance = if (coordinate != null) LocationUtil.distanceMetersFromCurrentLocation(
        ctx,
        coordinate
    ) else 0

    // These defaults remain for any ListShortItem that is none of the four subtypes below, giving
    // a generic icon and an empty detail text.
    var itemIcon = R.drawable.poi_generic
    var entityDetails = ""
    when(item){
        is CabinListShortItem -> {
            // Cabins always get the same icon; the service level only changes the detail text.
            itemIcon = R.drawable.cabin_ubetjent
            entityDetails = CabinUtil.getServiceLevelText(item.serviceLevel)
        }
        is PoiListShortItem -> {
            val simpleIconName = POIUtil.getSimpleIconName(item.type)
            // Resolves a drawable by name at runtime; getIdentifier yields 0 for an unknown name,
            // which the type icon below replaces with poi_generic.
            itemIcon = ctx.resources.getIdentifier(
                simpleIconName ?: "poi_generic",
                "drawable",
                ctx.packageName
            )
            entityDetails = POIUtil.getPOITypeName(item.type)
        }
        is TripListShortItem -> {
            itemIcon = ctx.resources.getIdentifier(
                TripUtil.getSimpleIconName(item.activity_type) ?: "trip_hiking",
                "drawable",
                ctx.packageName
            )
            // This local distance is the trip length and shadows the outer distance from the
            // current location, which is still what the bottom row's last Text shows. Values of
            // 1000 or more become km with one decimal, e.g. 12345 gives 12.3, and above 50000 with
            // none, e.g. 60000 gives 60. Exactly 50000 gives 50.0. Smaller values are printed as
            // they are with m, and format uses the default locale, so the decimal separator
            // varies.
            val distance = if(item.distance >= 1000) {
                val distanceKmText  = if(item.distance > 50000) "%.0f".format(item.distance/1000.0) else "%.1f".format(item.distance/1000.0)
                ctx.getString(R.string.trip_distance, distanceKmText, "km")
            }
            else ctx.getString(R.string.trip_distance, item.distance.toString(), "m")
            entityDetails = "$distance / ${item.durationText}"
        }
        is RouteListShortItem -> {
            itemIcon = ctx.resources.getIdentifier(
                item.iconName ?: "poi_generic",
                "drawable",
                ctx.packageName
            )
            // Same distance formatting as the trip branch; a change to one should be mirrored in
            // the other to keep both kinds of row consistent.
            val distance = if(item.distance >= 1000) {
                val distanceKmText  = if(item.distance > 50000) "%.0f".format(item.distance/1000.0) else "%.1f".format(item.distance/1000.0)
                ctx.getString(R.string.trip_distance, distanceKmText, "km")
            }
            else ctx.getString(R.string.trip_distance, item.distance.toString(), "m")
            entityDetails = "$distance / ${item.durationText}"
        }
    }
    Column(
        modifier = Modifier
            .height(120.dp),
        verticalArrangement = Arrangement.Bottom) {
        // The whole card is clickable, so tapping the image or any text calls onClick(item).
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(start = 0.dp, end = 0.dp)
                .clickable(onClick = {
                    onClick(item)
                }),
            elevation = 10.dp
        ){
            Row(
                modifier = Modifier
                    .padding(0.dp)
            ) {
                // Both branches occupy the same 120 by 100 dp slot, so the text column starts at
                // the same place whether or not an image URL exists; null or empty URLs show the
                // placeholder drawable.
                if (!item.imageURL.isNullOrEmpty()) {
                    GlideImage(
                        imageModel = { utImageInterpreter.determineResizedUrl(item.imageURL) },
                        modifier = Modifier
                            .height(120.dp)
                            .width(100.dp),
                        imageOptions = ImageOptions(contentScale = ContentScale.Crop)
                    )
                } else {
                    Image(painter = painterResource(id = R.drawable.placeholder),
                        contentDescription = "",
                        modifier = Modifier
                            .height(120.dp)
                            .width(100.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(Modifier.width(16.dp))
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween
                )
                {
                    // The Box stacks the title row and the bookmark row on top of each other; the
                    // title's 50 dp end padding keeps up to three lines of name from running under
                    // the 34 dp icon pinned to the top end.
                    Box {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                        ) {
                            Text(
                                modifier = Modifier.padding(end = 50.dp),
                                color = colorResource(id = R.color.colorGreenDarkest),
                                fontSize = 16.sp,
                                maxLines = 3,
                                fontWeight = FontWeight.Bold,
                                text = item.name,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(Alignment.TopEnd)
                                .offset(x = (-5).dp, y = 5.dp)
                        ) {
                            // The icon has its own clickable, so tapping it posts the add-to-list
                            // event rather than the card's onClick; filled or outlined drawable
                            // follows item.isBookmarked.
                            Icon(
                                modifier = Modifier
                                    .size(34.dp)
                                    .padding(5.dp)
                                    .clickable {
                                        EventBus.getDefault().post(ShowAddToListDialog(item))
                                    },
                                painter = painterResource(
                                    if (item.isBookmarked) R.drawable.bookmark else R.drawable.bookmark_outline
                                ),
                                contentDescription = "Favorite",
                                tint = MaterialTheme.colors.primary
                            )
                        }
                    }
                    // SpaceBetween in the parent column pushes this row to the bottom, opposite
                    // the title, with 8 dp padding below it.
                    Row (modifier = Modifier.padding(bottom = 8.dp)) {
                        Icon(
                            modifier = Modifier
                                .size(15.dp),
                            // getIdentifier returns 0 when no drawable matches the name
                            painter = painterResource(if (itemIcon == 0) R.drawable.poi_generic else itemIcon),
                            contentDescription = "ItemIcon",
                            tint = colorResource(id = R.color.colorGreenBase)
                        )
                        Spacer(Modifier.width(8.dp))
                        // Shows the text chosen in the when above; maxLines 1 keeps long
                        // service-level or type names from growing the row.
                        Text(
                            color = colorResource(id = R.color.textColor),
                            fontSize = 12.sp,
                            maxLines = 1,
                            fontWeight = FontWeight.Normal,
                            text = entityDetails,
                        )
                        Spacer(Modifier.width(25.dp))
                        Icon(
                            modifier = Modifier
                                .size(15.dp),
                            painter = painterResource( R.drawable.location),
                            contentDescription = null,
                            tint = colorResource(id = R.color.colorGreenBase)
                        )
                        Spacer(Modifier.width(8.dp))
                        // Uses the outer distance in metres from the current location, not the
                        // trip or route length already shown in the detail text.
                        Text(
                            color = colorResource(id = R.color.textColor),
                            fontSize = 12.sp,
                            maxLines = 1,
                            fontWeight = FontWeight.Normal,
                            text = RouteUtil.determineDistanceString(ctx, distance),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun EntitiyListCardPlaceholder() {
    Column(
        modifier = Modifier
            .height(120.dp),
        verticalArrangement = Arrangement.Bottom) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(start = 0.dp, end = 0.dp),
            elevation = 10.dp
        ){}
    }
}
