/*
 * Shows a section title in bold 16sp inside a row. An info icon, tinted with Colors.klorofyll, can
 * follow the title, and tapping it calls onInfoClick. showInfoIcon defaults to true. When it is
 * false, only the text is drawn and onInfoClick can never fire.
 */
package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons

@Composable
fun FilterTypeHeader(modifier: Modifier, text: String, showInfoIcon: Boolean = true, onInfoClick: () -> Unit) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        if (showInfoIcon) {
            // Padding is applied before size and clickable, so the tap area covers only the 22dp
            // icon and not the horizontal gap around it. A null contentDescription leaves the icon
            // without an accessibility label.
            Image(
                painter = UtIcons.informationOutline, modifier = Modifier
                    .padding(horizontal = Spacing.xs)
                    .size(22.dp)
                    .clickable { onInfoClick() }, contentDescription = null, colorFilter = ColorFilter.tint(
                    color = Colors.klorofyll
                )
            )
        }
    }
}
