/*
 * Draws a spinner drawable in a square box and turns it by a given angle. The public composable
 * runs an infinite transition and passes each frame's angle to the private static one, which only
 * draws.
 */
package no.priteria.nrkut.ui.compositions.core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * A static, rotatable loading spinner.
 */
@Composable
private fun LoadingSpinner(
    modifier: Modifier = Modifier,
    rotationDegrees: Float = 0f,
) {
    // aspectRatio(1f) makes the box square, and the image fills it before rotate turns it about
    // its centre.
    Box(modifier = modifier.aspectRatio(1f), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.drawable.loading_spinner),
            contentDescription = "",
            modifier = Modifier.fillMaxSize().rotate(rotationDegrees)
        )
    }
}

/**
 * A [LoadingSpinner] that rotates continuously.
 */
@Composable
fun AnimatedLoadingSpinner(
    modifier: Modifier = Modifier,
    rotationDuration: Int = 3000
) {
    // Each cycle runs from 0 to -720 degrees, two counterclockwise turns, over rotationDuration
    // milliseconds, speeding up then slowing. It then restarts at 0, which looks the same as -720.
    val state = rememberInfiniteTransition()
        .animateFloat(
            initialValue = 0f,
            targetValue = -720f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = rotationDuration, easing = FastOutSlowInEasing),
            )
        )
    // Reading state.value here means the spinner redraws with each new animation value, and the
    // Spacing.S padding sits outside the square box.
    LoadingSpinner(
        modifier = modifier.padding(Spacing.S),
        rotationDegrees = state.value
    )
}
