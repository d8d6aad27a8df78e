/*
 * Draws a rounded, pill-shaped filter chip that holds a small colored dot and a text label. The
 * border and fill change with isSelected. A tap anywhere on the chip calls onClick. The chip keeps
 * no state of its own, so the caller must flip isSelected before the chip looks any different.
 */
package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

@Composable
fun FilterToggleButton(
    isSelected: Boolean,
    color: Color,
    onClick: () -> Unit,
    text: String
) {
    // The order of the modifiers matters here. Padding comes first, so the outer gap stays outside
    // the border, the fill and the tap area. Clip comes before background and clickable, so the
    // fill and the press ripple keep to the rounded shape.
    Box(modifier = Modifier
        .padding(horizontal = Spacing.xxs, vertical = Spacing.xxs)
        .clip(RoundedCornerShape(20.dp))
        .border(
            BorderStroke(
                1.dp,
                if (isSelected) color else Color.LightGray
            ), shape = RoundedCornerShape(20.dp)
        )
        .background(
            if (isSelected) color.copy(.1f) else Colors.white
        )
        .clickable { onClick() }) {
        Row(modifier = Modifier.align(Alignment.Center).padding(horizontal = Spacing.s, vertical = Spacing.xs), verticalAlignment = Alignment.CenterVertically) {
            // The 12dp dot always uses color, whether or not the chip is selected, so the category
            // color shows even when the chip is unselected.
            Box(modifier = Modifier
                .size(12.dp)
                .clip(CircleShape)
                .background(color))
            Spacer(modifier = Modifier.width(Spacing.xs))
            Text(text = text)
        }

    }
}
