/*
 * Renders a scrollable list of search results, with one tappable row for each SearchItem.
 * SearchResultTab builds a LazyColumn and hands each item to SearchTabRow, wrapping the caller's
 * onClick so that a tap reports that row's item. SearchTabRow looks up the item's imageName as a
 * drawable at runtime and sizes the icon from that name. It then asks getColorFilter whether to
 * tint the icon, and lays the name and type out beside it. The preview draws three sample rows
 * inside MdcTheme.
 */
package no.priteria.nrkut.ui.compositions.search

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.ui.compositions.core.Spacing

@Composable
fun SearchResultTab(
    modifier: Modifier,
    header: String,
    items: List<SearchItem>,
    onClick: (SearchItem) -> Unit
) {
    LazyColumn(modifier){
        items(items) { searchItem ->
            SearchTabRow(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.m, vertical = Spacing.xs)
                    .clickable(onClick = remember(onClick, searchItem) {
                        { onClick(searchItem) }
                    }),
                item = searchItem
            )
        }
    }
}

@Composable
fun SearchTabRow(modifier: Modifier, item: SearchItem) {

    val context = LocalContext.current
    // Resolves the name among the app's drawables at runtime, and returns 0 when no drawable has
    // that name. So imageName must match an existing drawable resource before painterResource can
    // load it.
    val imageId =
        context.resources.getIdentifier(item.imageName, "drawable", context.packageName)
    val colorFilter = getColorFilter(item = item, context = context)

    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) { //leading
        // The two listed icon names get the smaller base size. After the doubling below, they draw
        // at 24.dp, while every other icon draws at 38.dp.
        val size = if (item.imageName == "map_marker" || item.imageName == "format_list_bulleted") {
            12.dp
        } else 19.dp
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null, // decorative
            modifier = Modifier
                .size(size * 2),
            colorFilter = colorFilter

        )

        // The extra gap is added only for the two smaller icons, matching the size check above.
        if (item.imageName == "map_marker" || item.imageName == "format_list_bulleted") {
            Spacer(modifier = Modifier.width(Spacing.xs))
        }
        //center
        Row(
            Modifier.padding(start = Spacing.xs),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight lets the text column take whatever width remains after the icon. The name
            // therefore wraps within that width and ellipsizes after its second line.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(Spacing.xxs))

                Text(
                    text = item.type,
                    style = TextStyle(fontSize = 14.sp),
                )
            }
        }
    }


}

/**
 * Tints only the map_marker icon, and only when night mode is on. Masking uiMode with
 * UI_MODE_NIGHT_MASK isolates the night bits from the other mode flags. SrcIn keeps the icon's
 * shape (alpha) and paints it in textColor. Returning null leaves every other icon in its
 * drawable's own colours. The function is composable because colorResource reads from the
 * composition.
 */
@Composable
private fun getColorFilter(
    item: SearchItem,
    context: Context
) = if (item.imageName == "map_marker" &&
    context.resources
        .configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
    Configuration.UI_MODE_NIGHT_YES
) {
    ColorFilter.tint(
        colorResource(id = R.color.textColor),
        blendMode = BlendMode.SrcIn
    )
} else null


@Composable
@Preview
private fun SearchItemPreview() {
    // MdcTheme takes its Compose colours and typography from the app's Material Components XML
    // theme, so the rows render here with the app's styling.
    MdcTheme {
        val town = SearchItem(name = "Oslo", lat = 0.0, lon = 0.0, type = "Type", imageName = "Imagename", id = "1")
        val position = SearchItem(name = "Oslo, Eksempelveien 1", lat = 0.0, lon = 0.0, type = "Type", imageName = "Imagename", id = "2")
        val words = SearchItem(name = "Eksempelfirma AS", lat = 0.0, lon = 0.0, type = "Type", imageName = "Imagename", id = "3")
        Column {
            SearchTabRow(modifier = Modifier.padding(8.dp), item = town)
            SearchTabRow(modifier = Modifier.padding(8.dp), item = position)
            SearchTabRow(modifier = Modifier.padding(8.dp), item = words)
        }


    }
}
