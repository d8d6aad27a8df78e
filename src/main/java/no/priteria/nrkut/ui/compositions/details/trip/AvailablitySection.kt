/*
 * Renders an accessibility section: a bold heading, an optional list of accessibility entries, a
 * tappable info row, and an optional HTML description. AvailabilitySection is the public entry
 * point. It splits the entry list into pairs and passes each pair to AvailabilityRow, which places
 * one or two Availability items side by side. The description is parsed from HTML once and then
 * shown through a platform TextView hosted in Compose. Preview renders the section with no data,
 * so only the heading and the info row appear.
 */
package no.priteria.nrkut.ui.compositions.details.trip

import android.text.Spanned
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.core.clickableWithoutRipple

@Composable
fun AvailabilitySection(
    accessibilities: List<String>?,
    description: String?,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit
) {


    // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY. Because remember has no key, the parsed result
    // is kept for as long as this call stays in the composition. A null description parses an
    // empty string, but the TextView below is only added when description is non-null.
    val descriptionSpanned: Spanned = remember {
        HtmlCompat.fromHtml(description ?: "", 0)
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.S),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.accessibilities),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )

        // A null list shows no entries. An empty list chunks into no pairs, so the inner Column is
        // empty.
        if(accessibilities != null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Two entries per row; an odd last entry gets a row of its own
                val pairs = accessibilities.chunked(2)

                // With five entries, chunked(2) yields [a,b], [c,d] and [e]. The last pair has
                // size 1, so it takes the else branch with a null second entry.
                pairs.forEach { pair ->
                    if(pair.size == 2) {
                        AvailabilityRow(
                            pair[0],
                            pair[1]
                        )
                    } else {
                        AvailabilityRow(pair[0], null)
                    }
                }
            }
        }

        // Tapping anywhere in this row calls onInfoClick, with no ripple shown. The icon has no
        // content description, so the text alone conveys the row's meaning.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.Companion
                .padding(bottom = Spacing.Xs)
                .clickableWithoutRipple(onClick = onInfoClick)
        ) {
            Icon(
                painter = UtIcons.informationFilled,
                contentDescription = null,
                modifier = Modifier.Companion
                    .size(18.dp),
                tint = Colors.klorofyll
            )

            Text(
                text = stringResource(R.string.what_is_availability),
                modifier = Modifier.Companion
                    .padding(start = Spacing.Xs),
                color = Colors.klorofyll,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }


        if(description != null) {
            // factory builds the TextView once. update runs on every recomposition of this block
            // and reapplies the remembered spanned text and the black text color.
            AndroidView(
                factory = {
                    TextView(it).apply {
                        // A mask of 1 is Linkify.WEB_URLS. It is set here in factory, which runs
                        // before update assigns the text, so web addresses found in that text are
                        // turned into links.
                        autoLinkMask = 1
                        linksClickable = true
                        setLinkTextColor(Color.Blue.toArgb())
                        isFocusable = true
                        isVerticalScrollBarEnabled = false
                    }
                },
                update = { textView ->
                    textView.text = descriptionSpanned
                    textView.setTextColor(Color.Black.toArgb())
                }
            )
        }
    }
}

/**
 * The first entry is measured at half the row width. A Row measures its children in order, so the
 * second entry's fillMaxWidth only takes the width that remains. Each entry therefore gets half
 * the row.
 */
@Composable
private fun AvailabilityRow(availabilityTextFirst: String, availabilityTextSecond: String?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Availability(text = availabilityTextFirst, modifier = Modifier.Companion.fillMaxWidth(0.5f))
        if(availabilityTextSecond != null) {
            Availability(text = availabilityTextSecond, modifier = Modifier.Companion.fillMaxWidth())
        }
    }
}

/**
 * Draws a tinted check icon, an 8 dp gap, then the text. The end padding keeps this text from
 * touching the entry in the next column.
 */
@Composable
private fun Availability(text: String, modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        Image(
            painter = UtIcons.check,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(Colors.klorofyll)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            modifier = Modifier.padding(end = 4.dp),
            fontSize = 15.sp
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Both lists are null here, so neither the entry rows nor the description view are composed.
    MdcTheme {
        AvailabilitySection(
            accessibilities = null,
            description = null,
            onInfoClick = {}
        )
    }
}
