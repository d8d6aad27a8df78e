package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Dims everything behind the content with black at 50% alpha across the full available size; the
 * AnimatedVisibilityScope receiver means it only shows inside an animated-visibility block.
 */
private val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    )
}

/**
 * Composes one CheckInDialogScreen for each state from CheckInDialogPreviewProvider, in order,
 * with actions ignored.
 */
private val lambda2: @Composable () -> Unit = {
    CheckInDialogPreviewProvider().values.forEach {
        CheckInDialogScreen(state = it, onAction = {})
    }
}

/**
 * Shows only the MissingLocation state; actions passed in are discarded.
 */
private val lambda3: @Composable () -> Unit = {
    CheckInDialogScreen(state = CheckInState.MissingLocation, onAction = {})
}
