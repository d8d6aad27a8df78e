/*
 * Draws a screen header with a back arrow at the start and a title centered across the full width,
 * with an optional divider underneath. The back arrow calls the caller's onBackClicked, and the
 * divider appears only when showDivider is true.
 */
package no.priteria.nrkut.ui.compositions.core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

@Composable
fun UTTopBar(
    onBackClicked: () -> Unit,
    title: String,
    showDivider: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The status bar inset is applied with a fresh Modifier on the outer Column, not on the
    // caller's modifier, so both the bar and the divider sit below the status bar.
    Column(modifier = Modifier.statusBarsPadding()) {
        // The caller's modifier is applied only to this Box, ahead of its own bottom padding and
        // full-width sizing.
        Box(
            modifier = modifier
                .padding(bottom = Spacing.xs)
                .fillMaxWidth(),
        ) {
            IconButton(
                onClick = onBackClicked,
                modifier = Modifier
                    .padding(horizontal = Spacing.s)
                    .align(Alignment.CenterStart),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                )
            }

            // Aligning the title to the Box center, rather than beside the button, keeps it
            // centered on the whole bar width.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                fontSize = 20.sp,
                color = Colors.barskog,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The default of false leaves the bar without a divider.
        if (showDivider) {
            Divider()
        }
    }
}
