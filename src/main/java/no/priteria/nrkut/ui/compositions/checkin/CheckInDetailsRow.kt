/*
 * Renders a check-in summary row with two equal tiles. The first is a card showing a heading, a
 * location name and a visit count. The second is a clickable star tile that calls a guestbook
 * callback. CheckInDetailsRow gives both private tiles the same 140dp height and equal weight. The
 * caller's modifier is applied only to the outer Row, and a preview shows the row with sample data
 * inside MdcTheme.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing

@Composable
fun CheckInDetailsRow(
    modifier: Modifier,
    locationName: String,
    numOfVisits: Int,
    guestbookOnClick: () -> Unit
){
    // Both tiles are top-aligned and separated by Spacing.s, so the gap is fixed and only the
    // tiles' widths change with the row width.
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.s),
        verticalAlignment = Alignment.Top) {
        // Equal weights of 1f split the width left after the gap evenly: if the gap were 8dp in a
        // 300dp row, each tile would get 146dp.
        NumberOfVisitsCard(Modifier
            .height(140.dp)
            .weight(1f), numOfVisits, locationName)
        GuestbookCard(Modifier
            .height(140.dp)
            .weight(1f), guestbookOnClick)
    }
}

@Composable
private fun GuestbookCard(modifier: Modifier, onClick: () -> Unit) {
    // Clickable comes after the caller's height and weight, so the whole sized tile is the touch
    // target.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = Shapes.roundedMedium,
        color = Colors.varlok
    ) {
        // The icon fills the tile minus Spacing.s padding on each side, so it grows or shrinks
        // with the tile's size.
        Icon(
            imageVector = Icons.Default.Star, contentDescription = "Guestbook",
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.s)
        )
    }
}

@Composable
private fun NumberOfVisitsCard(modifier: Modifier, numOfVisits: Int, locationName: String) {
    Card(
        modifier = modifier,
        shape = Shapes.roundedMedium,
        backgroundColor = Colors.bomull
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.xs),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.checkin_checkin_number),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(Spacing.xs))

            // The name may wrap to two lines and is then ellipsized, so a long name cannot push
            // the count out of the fixed-height card.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = locationName,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                color = Colors.barskog
            )

            // Pushes the visit count to the bottom of the card
            Spacer(modifier = Modifier.weight(1f))

            // The count is shown exactly as toString gives it, including negative values, and is
            // cut off with an ellipsis if it is wider than the card.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = numOfVisits.toString(),
                fontSize = 32.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = Colors.barskog
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    MdcTheme {
        // The trailing lambda is the guestbook callback, which does nothing in the preview.
        CheckInDetailsRow(Modifier, "Bjørnegrav", 12) {}
    }
}
