/*
 * Draws one full-width row of a map-marker icon followed by an area label; only the label responds
 * to taps, calling onClick.
 */
package no.priteria.nrkut.ui.compositions.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons
import no.priteria.nrkut.ui.compositions.core.clickableWithoutRipple

@Composable
fun LocationRow(
    onClick: () -> Unit,
    areaText: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative at 20 dp: with no content description, accessibility services skip it and the
        // label carries the meaning.
        Icon(
            UtIcons.mapMarker,
            modifier = Modifier.size(20.dp),
            tint = Colors.kullsvart,
            contentDescription = null
        )
        // Padding precedes the click modifier, so the gap beside the icon is not tappable. No line
        // limit is set, so the ellipsis shows only when the height is constrained.
        Text(
            modifier = Modifier
                .padding(start = Spacing.xs)
                .clickableWithoutRipple(onClick)
                .clip(Shapes.roundedSmall),
            fontSize = 16.sp,
            text = areaText,
            overflow = TextOverflow.Ellipsis,
            color = Colors.kullsvart
        )
    }
}
