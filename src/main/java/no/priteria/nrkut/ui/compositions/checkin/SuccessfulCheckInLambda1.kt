/*
 * Supplies content for a slot whose body runs in RowScope, showing the text of the
 * checkin_success_button string resource.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R

internal val SuccessfulCheckInLambda1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.checkin_success_button))
}
