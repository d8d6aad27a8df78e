/*
 * Draws one tappable banner telling the user that some check-ins have not been synced. It shows an
 * info icon, the message and a chevron in a single row. The caller supplies the outer modifier and
 * decides what a tap does.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UtIcons

@Composable
fun CheckinNotSyncedRow(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Appending clickable to the caller's modifier makes the whole column one touch target, and
    // because enabled is fixed to true the banner always reacts to taps.
    Column(modifier = modifier.clickable(enabled = true, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Spacing.xs is used both as the row's padding and as the gap between its three children.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.xs),
            horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons pass a null contentDescription, so they are treated as decorative and
            // accessibility services read only the text.
            Icon(
                painter = UtIcons.informationFilled,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            // weight(1f) gives the text all the width left after the two fixed 20dp icons. This
            // pins the chevron to the right edge and makes long text wrap instead of pushing the
            // icons out.
            Text(text = stringResource(R.string.my_checkins_not_synced),
                modifier = Modifier.weight(1f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold)

            Icon(
                painter = UtIcons.chevronRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
