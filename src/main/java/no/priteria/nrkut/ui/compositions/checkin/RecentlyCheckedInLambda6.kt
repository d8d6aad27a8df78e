/*
 * Wraps the not-checked-in sample from RecentlyCheckedInLambda5 in a Surface that uses
 * Colors.varlok as its color.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import no.priteria.nrkut.ui.compositions.core.Colors

internal val RecentlyCheckedInLambda6: @Composable () -> Unit = {
    Surface(
        color = Colors.varlok,
        content = RecentlyCheckedInLambda5
    )
}
