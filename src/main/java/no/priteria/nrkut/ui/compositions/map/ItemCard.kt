/*
 * Renders the map's list cards for short items. ItemCard works out the distance from the current
 * location, adds a check-in button for POIs and cabins, and then hands off to EntityCard.
 * EntityCard wraps entityCardContent in an elevated, clickable card. getEntityDetails builds each
 * item's detail line, using getDistanceDone to format distances. ItemLoadingCard is a placeholder
 * with the same height.
 */
package no.priteria.nrkut.ui.compositions.map

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.viewmodel.EntityReport
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.CloudinaryTransformer
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.POIUtil

/**
 * Under 1000 the distance is shown in whole meters. From 1000 to 50000 it is shown in km with one
 * decimal, and above 50000 in whole km. For example, 999 gives "999" m, 1234 gives "1.2" km, 50000
 * gives "50.0" km and 72400 gives "72" km. String.format uses the default locale, so the decimal
 * separator may be a comma.
 */
@Composable
internal fun getDistanceDone(distance: Int): String {
    return if (distance >= 1000) {
        val distanceNumber: String = if (distance > 50000) {
            String.format("%.0f", (distance / 1000.0))
        } else {
            String.format("%.1f", (distance / 1000.0))
        }
        // The formatted number and its unit are passed as arguments to the trip_distance string
        // resource.
        stringResource(id = R.string.trip_distance,distanceNumber,"km")
    } else {
        stringResource(id = R.string.trip_distance,distance.toString(),"m")
    }
}

/**
 * Picks a detail line by item subtype: cabins get their service level text, POIs get their type
 * name, and trips and routes get a distance plus duration. Any other subtype gets an empty string.
 */
@Composable
fun ListShortItem.getEntityDetails(): String {
    return when (this) {
        is CabinListShortItem ->
            CabinUtil.getServiceLevelText(serviceLevel)
        is PoiListShortItem ->
            POIUtil.getPOITypeName(type)
        is TripListShortItem -> {
            val txt = getDistanceDone(distance)
            // The " / " separator is added only when a duration text exists.
            if (durationText.isNotEmpty()) {
                "${txt} / ${durationText}"
            } else {
                txt
            }
        }
        is RouteListShortItem -> {
            // Routes always get the separator, even when durationText is empty.
            getDistanceDone(distance) + " / " + durationText
        }
        else -> ""
    }
}
@Composable
fun ItemCard(item: ListShortItem,onClick: (ListShortItem)-> Unit, onSjekkUTButtonClick: (ListShortItem) -> Unit, onBookmarkClicked: (ListShortItem)->Unit,modifier: Modifier = Modifier, report: EntityReport?) {
    val context: Context = LocalContext.current
    val imageTransformer = CloudinaryTransformer(context)

    // Items without a coordinate fall back to a distance of 0.
    val distance: Int =
        item.coordinate?.let { LocationUtil.distanceMetersFromCurrentLocation(context, it) } ?: 0

    // The column has a fixed 170dp height and bottom arrangement, so the 120dp card stays at the
    // bottom whether or not the button above it is shown.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Bottom,
        modifier = Modifier
            .height(170.dp)
    ) {
        // Only POI and cabin entities get the check-in button.
        if (item.entityType == EntityType.POI || item.entityType == EntityType.CABIN) {
            Button(
                onClick = { onSjekkUTButtonClick(item) },
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.barskog),
                )
            ) {
                Text(
                    text = stringResource(id = R.string.checkin_checkout_location_headline),
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The caller's modifier, with end padding added, goes to the card's Surface. The column
        // itself uses a fresh Modifier.
        EntityCard(modifier = modifier.padding(end = 16.dp),onClick,item,imageTransformer,onBookmarkClicked,report,context,distance)
    }
}

@Composable
fun EntityCard(
    modifier: Modifier,
    onClick: (ListShortItem) -> Unit,
    item: ListShortItem,
    imageTransformer: CloudinaryTransformer,
    onBookmarkClicked: (ListShortItem) -> Unit,
    report: EntityReport?,
    context: Context,
    distance: Int
) {
    // The Surface supplies the elevation and rounded shape, while the inner Card takes the click
    // and passes the whole item back.
    Surface(
        elevation = 10.dp,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
    )
    {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .clickable(
                    onClick = { onClick(item) }
                )
        ) {
            entityCardContent(item,imageTransformer,report,onBookmarkClicked,context,distance)
        }
    }
}

/**
 * Uses the same 170dp outer and 120dp card heights as ItemCard, so swapping in the real card keeps
 * the layout the same size.
 */
@Composable
fun ItemLoadingCard() {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Bottom,
        modifier = Modifier
            .height(170.dp)
    ) {
        Card(
            elevation = 10.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(start = 16.dp, end = 16.dp)
        ) {
            Image(painter = painterResource(id = R.drawable.no_image),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .height(100.dp)
                    .width(100.dp))

            // The placeholder text is the first value of a 20-word LoremIpsum.
            Text(text = LoremIpsum(20).values.first(), style = MaterialTheme.typography.body2)
        }
    }
}
