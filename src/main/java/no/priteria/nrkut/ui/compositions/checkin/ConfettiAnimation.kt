/*
 * Plays the bundled confetti Lottie animation from raw resources once. The animated progress state
 * feeds LottieAnimation on each recomposition.
 */
package no.priteria.nrkut.ui.compositions.checkin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import no.priteria.nrkut.R

@Composable
fun ConfettiAnimation(
    play: Boolean,
    modifier: Modifier = Modifier,
    speed: Float = 1F,
) {
    // remember keeps only the first values of play and speed, so later values passed in do not
    // change the running animation.
    val stateParams = remember { mutableStateOf(play) }
    val speedParam = remember { mutableStateOf(speed) }
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.confetti),
    )

    // With one iteration and restartOnPlay false, progress runs from 0 to 1 once and then stays at
    // the end.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        iterations = 1,
        speed = speedParam.value,
        isPlaying = stateParams.value,
        restartOnPlay = false,
    )

    LottieAnimation(
        composition = composition.value,
        progress = progress,
        modifier = modifier,
    )
}
