/*
 * Supplies content for a slot whose body runs in RowScope, showing the checkin_do_it_later string
 * resource, which is read during composition.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R

internal val SuccessfulCheckInLambda2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.checkin_do_it_later))
}
