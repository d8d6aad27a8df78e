// Small replacement for landscapist's shimmer placeholder plugin in the form the app calls it (ShimmerPlugin(baseColor, highlightColor)), on landscapist 2.1.0's plugin interface.
package com.skydoves.landscapist.placeholder.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

/** While the image loads, a band of highlightColor sweeps across a baseColor box. */
data class ShimmerPlugin(
    val baseColor: Color,
    val highlightColor: Color,
) : ImagePlugin.LoadingStatePlugin {

    @Composable
    override fun compose(modifier: Modifier, imageOptions: ImageOptions?): ImagePlugin = apply {
        // The sweep is fixed at one second with a band half the box wide. Landscapist's
        // ShimmerPlugin takes width, intensity, drop-off, tilt and duration as arguments.
        val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
            label = "shimmer-progress",
        )
        Box(
            modifier.fillMaxSize().drawBehind {
                val band = size.width / 2
                val x = -band + (size.width + 2 * band) * progress
                drawRect(baseColor)
                drawRect(
                    Brush.linearGradient(
                        colors = listOf(baseColor, highlightColor, baseColor),
                        start = Offset(x - band, 0f),
                        end = Offset(x + band, size.height),
                    ),
                )
            },
        )
    }
}
