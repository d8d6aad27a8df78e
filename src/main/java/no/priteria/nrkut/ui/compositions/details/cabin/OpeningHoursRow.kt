/*
 * Renders a cabin's opening-hours block: a detail row with text built from the opening hours list,
 * plus a link-styled label below it when there are hours to show. Tapping the label calls the
 * supplied handler. The label row keeps a calendar icon for alignment, hidden whenever the hours
 * text is non-empty.
 */
package no.priteria.nrkut.ui.compositions.details.cabin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer

import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.clickableWithoutRipple
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.details.DetailRow
import no.priteria.nrkut.util.CabinUtil

@Composable
fun OpeningHoursRow(
    seeOpeningHoursOnClick: () -> Unit,
    openingHours: List<OpeningHours>?
) {
    // Computed once from the possibly null list and reused both as the row text and for the
    // all-year comparison below.
    val openingHoursText = CabinUtil.getOpeningHoursText(openingHours)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DetailRow(text = openingHoursText, icon = UtIcons.calendar)
        // The label appears only when the list is non-null and non-empty, and the text differs
        // from the localized all-year string, ignoring case, so a cabin open all year gets just
        // the detail row.
        if (openingHours != null && openingHours.isNotEmpty() && !openingHoursText.equals(
                stringResource(
                    id = R.string.cabin_opening_hours_all_year
                ), ignoreCase = true
            )
        ) {
            Spacer(modifier = Modifier.height(Spacing.xs))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is fine, just needed an icon to aligned
                Icon(
                    painter = UtIcons.calendar,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = (if (openingHoursText.isNotEmpty()) {
                        // A transparent icon still takes up its 20.dp, so the label is offset as
                        // if an icon were drawn.
                        Color.Transparent
                    } else {
                        // An empty hours text leaves the icon visible in kullsvart.
                        Colors.kullsvart
                    })
                )

                // Padding comes before the click modifier, so the tappable area is the text inside
                // the horizontal padding.
                Text(
                    text = stringResource(R.string.cabin_opening_hours_old),
                    color = Colors.klorofyll,
                    modifier = Modifier
                        .padding(horizontal = Spacing.xs)
                        .clickableWithoutRipple(seeOpeningHoursOnClick),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
