package no.priteria.nrkut.ui.compositions.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.ui.compositions.core.Colors

/**
 * A bold heading of a part inside a details section or dialog, spanning the full width.
 */
@Composable
fun SubHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        color = Colors.barskog
    )
}
