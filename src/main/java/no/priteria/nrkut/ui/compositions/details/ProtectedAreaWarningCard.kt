/*
 * Renders a tappable warning card with a bold title, an underlined description and a circular
 * chevron stacked in one column; a tap anywhere on the card calls onClick.
 */
package no.priteria.nrkut.ui.compositions.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons

@Composable
fun ProtectedAreaWarningCard(
    modifier: Modifier,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // The click modifier is appended after the caller's modifier, so any padding the caller
    // supplies sits outside the tap target, while the whole card surface inside it forwards taps
    // to onClick.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = Shapes.roundedMedium,
        backgroundColor = Colors.klorofyll
    ) {
        // End alignment only moves the chevron, because both texts fill the width; this pushes the
        // chevron to the right edge while the texts stay start-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.xs),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(Spacing.xxs)
        ) {
            // The gap between title and description comes from the column's spacedBy, not from
            // padding on the texts.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = Colors.white,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                color = Colors.white,
                fontSize = 12.sp,
                textDecoration = TextDecoration.Underline
            )

            // Clip comes before background so the light fill is painted as a circle; in the
            // reverse order, the fill would be painted as a square behind the round clip.
            Icon(
                UtIcons.chevronRight,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Colors.bomull),
                tint = Color.Black,
                contentDescription = null
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MdcTheme {
    }
}
