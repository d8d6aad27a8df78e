package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import no.priteria.nrkut.R

/**
 * RowScope receiver lets this fill a row-based content slot; text follows locale.
 */
private val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_go_to_settings)) }
