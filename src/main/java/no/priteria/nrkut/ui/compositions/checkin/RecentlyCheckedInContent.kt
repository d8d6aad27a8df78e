package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import no.priteria.nrkut.R

/**
 * Label text comes from the checkin_success_button string resource.
 */
private val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_success_button)) }

/**
 * Label text comes from the checkin_do_it_later string resource.
 */
private val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.checkin_do_it_later)) }

/**
 * Calling this, or the two below, has no effect.
 */
private val noOpAction1: () -> Unit = {}

private val noOpAction2: () -> Unit = {}

private val noOpAction3: () -> Unit = {}
