/*
 * Lays out one map card as a row: a picture strip of fixed width, then a column of text that fills
 * the rest. The picture's address goes through the image transformer before loading, and the
 * shared placeholder component covers both loading and failure. The column spreads its rows from
 * top to bottom. The report row is composed only when there is a report to show, and a bookmark
 * tap hands the whole item back to the caller.
 */
package no.priteria.nrkut.ui.compositions.map

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.viewmodel.EntityReport
import no.priteria.nrkut.util.CloudinaryTransformer

/**
 * The inside of a map card: the item's picture on the left (the placeholder while it loads or when
 * there is none), then its name with the bookmark button, its details, the name of its first
 * active report, if any, and its distance from the device.
 */
@Composable
internal fun entityCardContent(
    item: ListShortItem,
    imageTransformer: CloudinaryTransformer,
    report: EntityReport?,
    onBookmarkClicked: (ListShortItem) -> Unit,
    context: Context,
    distance: Int
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // When imageURL is null the model lambda returns null, so the transformer is not called.
        // Otherwise the resized address from the transformer is what loads. The image is 100dp
        // wide, as tall as the card, and cropped to fill.
        GlideImage(
            imageModel = { item.imageURL?.let { imageTransformer.determineResizedUrl(it) } },
            modifier = Modifier
                .width(100.dp)
                .fillMaxHeight(),
            component = rememberImageComponent(itemCardImagePlaceholder),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop)
        )
        // Here fillMaxSize takes only the width that the 100dp image leaves. SpaceBetween pins the
        // name row to the top and the distance row to the bottom, with the rows in between spaced
        // evenly.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 10.dp, end = 5.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the name all the width the bookmark icon does not use. A long
                // name therefore wraps to at most two lines and ends in an ellipsis, instead of
                // pushing the icon off the card.
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.colorGreenDarkest),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The filled or outlined drawable follows isBookmarked. Because padding comes
                // before clickable, the tap area is the inner square of 34 − 2×5 = 24dp, the same
                // size as the drawn icon.
                Icon(
                    painter = painterResource(id = if (item.isBookmarked) R.drawable.bookmark else R.drawable.bookmark_outline),
                    contentDescription = null,
                    modifier = Modifier
                        .size(34.dp)
                        .padding(5.dp)
                        .clickable { onBookmarkClicked(item) },
                    tint = MaterialTheme.colors.primary
                )
            }
            Text(
                text = item.getEntityDetails(),
                color = colorResource(R.color.textColor),
                fontSize = 12.sp,
                maxLines = 1
            )
            // This row is composed only when report is non-null and its reports list has at least
            // one entry. Only the first entry's name is shown, on a single ellipsized line.
            report?.reports?.firstOrNull()?.let { firstReport ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = UtIcons.informationFilled,
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = Colors.fare
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = firstReport.name,
                        color = Colors.fare,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.location),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = colorResource(R.color.colorGreenBase)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The distance text comes from getDistanceDone and is kept to a single line.
                Text(
                    text = getDistanceDone(distance),
                    color = colorResource(R.color.textColor),
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
        }
    }
}
