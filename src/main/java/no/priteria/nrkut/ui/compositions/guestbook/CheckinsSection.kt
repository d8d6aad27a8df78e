/*
 * Renders two equally sized cards side by side, one with the total check-in count and one with the
 * user's own count. CheckinsRow turns each Int into text and passes it, with a fixed Norwegian
 * header, to the private CheckinsCard. CheckinsCard stacks a semibold header above a large
 * single-line number.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * Shows the total number of check-ins and the personal number of check-ins
 * side-by-side.
 */
@Composable
fun CheckinsRow(
    numberOfCheckins: Int,
    myCheckins: Int,
) {
    // Height IntrinsicSize.Max measures the taller card's natural height first, so each child's
    // fillMaxHeight makes both cards that tall even when one header wraps to two lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = Spacing.M),
        horizontalArrangement = Arrangement.spacedBy(Spacing.M),
        verticalAlignment = Alignment.Top,
    ) {
        // Both cards take weight 1f, so the row width left after the Spacing.M gap is split evenly
        // between them.
        CheckinsCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            header = "Totalt antall besøk",
            text = numberOfCheckins.toString()
        )

        CheckinsCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            header = "Dine besøk",
            text = myCheckins.toString()
        )
    }
}

@Composable
private fun CheckinsCard(
    modifier: Modifier,
    header: String,
    text: String,
) {
    Card(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.Xs),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Headers are capped at two lines and end with an ellipsis if longer, which keeps the
            // card height bounded.
            Text(
                text = header,
                modifier = Modifier
                    .padding(top = Spacing.Xs),
                color = Colors.barskog,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Spacer(Modifier.height(Spacing.S))

            // The count is shown on one 38sp line, and a number too wide for half the row is cut
            // with an ellipsis rather than wrapping.
            Text(
                text = text,
                color = Colors.barskog,
                fontSize = 38.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
