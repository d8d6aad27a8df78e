package no.priteria.nrkut.ui.compositions.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * One line of an about section: an icon, the text and an optional trailing icon (mostly an info
 * button) right after the text. Without an icon the text starts at the row's start.
 */
@Composable
fun DetailRow(
    text: String,
    icon: Painter?,
    iconTint: Color = Colors.kullsvart,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(
                painter = icon,
                modifier = Modifier.size(20.dp),
                tint = iconTint,
                contentDescription = null
            )
        }
        Text(
            text = text,
            fontSize = 16.sp,
            color = Colors.kullsvart
        )
        trailingIcon?.invoke()
    }
}
