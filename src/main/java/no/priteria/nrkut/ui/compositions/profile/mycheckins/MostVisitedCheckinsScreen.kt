/*
 * Shows the user's most-visited check-in places as a vertical list of cards. The screen collects a
 * state flow from a Hilt-provided view model and hands each item, together with the composition's
 * Context, to MostVisitedListItem. Each card shows an optional icon, the place name, the
 * last-visited time formatted through CheckinItem.outputFormat, the total visit count, and then
 * either a not-synced row or a small closing spacer. A preview composes one card from a fixed
 * sample item.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.usecases.MostVisitedItem
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import org.threeten.bp.ZonedDateTime

@Composable
fun MostVisitedCheckinsScreen(
    model: MostVisitedCheckinsViewModel = hiltViewModel()
) {
    // collectAsState subscribes to the view model's state flow, and reading .value inside the list
    // builder is what makes a new list recompose the rows.
    val mostVisitedList = model.mostVisitedList.collectAsState()
    // The Context is read once here and passed to every row, because UtIcons.getIcon needs one to
    // resolve an icon by name.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.m),
        verticalArrangement = Arrangement.spacedBy(Spacing.m),
        contentPadding = PaddingValues(vertical = Spacing.m)
    ) {
        // No key is given, so rows are matched by their position in the list when it changes.
        items(mostVisitedList.value) {
            MostVisitedListItem(
                modifier = Modifier.fillMaxWidth(),
                item = it,
                context = context
            )
        }
    }
}

@Composable
fun MostVisitedListItem(
    modifier: Modifier,
    item: MostVisitedItem,
    context: Context
) = Card(
    modifier = modifier,
) {
    // Centring applies to children that don't fill the width, namely the visit-count text; the
    // header row fills the width and keeps its own start alignment.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.s),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = Spacing.s, top = Spacing.s, end = Spacing.s),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is drawn only when iconName is non-null; otherwise the text column starts
            // directly at the row's start padding.
            item.iconName?.let {
                Image(
                    painter = UtIcons.getIcon(context, it),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // weight(1f) gives the text column whatever width is left after the 48 dp icon, so a
            // long name wraps and is cut to two lines with an ellipsis instead of pushing the
            // layout wider.
            Column(
                modifier = Modifier
                    .padding(end = Spacing.m)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    color = Colors.barskog,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(Spacing.xs))
                // The last-visited time is formatted first and then inserted into the string
                // resource's placeholder.
                Text(
                    text = stringResource(
                        R.string.my_checkins_item_last_visited,
                        CheckinItem.outputFormat.format(item.lastVisited)
                    ),
                    fontSize = 12.sp
                )
            }
        }

        Divider(
            modifier = Modifier.padding(horizontal = Spacing.s)
        )

        // The visit count fills the resource's placeholder, so the sample item with 5 visits shows
        // 5 in that sentence.
        Text(
            text = stringResource(R.string.my_checkins_item_total_visits, item.numberOfVisits),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // When the item has offline check-ins, a coloured not-synced row closes the card;
        // otherwise a small spacer keeps some space under the count.
        if (item.hasOffline) {
            CheckinNotSyncedRow(
                Modifier
                    .fillMaxWidth()
                    .background(Colors.varlok),
                onClick = {
                    Log.i("", "Clicked")
                }
            )
        } else {
            Spacer(modifier = Modifier.height(Spacing.xxs))
        }
    }
}

/**
 * The sample item has no icon name, so no icon lookup happens, and hasOffline is false, so the
 * spacer branch is shown.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    MdcTheme {
        MostVisitedListItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m, vertical = Spacing.xxs),
            item = MostVisitedItem(
                shortId = 1L,
                name = "Preikestolen",
                lastVisited = ZonedDateTime.now(),
                numberOfVisits = 5,
                iconName = null,
                hasOffline = false
            ),
            context = LocalContext.current
        )
    }
}
