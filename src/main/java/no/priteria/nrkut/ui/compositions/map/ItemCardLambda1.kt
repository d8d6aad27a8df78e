/*
 * Row content made of one white text label, read from string resources.
 */
package no.priteria.nrkut.ui.compositions.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import no.priteria.nrkut.R

/**
 * The RowScope receiver lets a caller pass this to any slot typed as RowScope content.
 */
internal val itemCardLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.sjekkut_button_text),
        color = Color.White,
    )
}
