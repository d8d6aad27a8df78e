// Small replacement for landscapist's placeholder plugins in the form the app calls them (PlaceholderPlugin.Loading/Failure(painter)), on landscapist 2.1.0's plugin interfaces.
package com.skydoves.landscapist.placeholder.placeholder

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

/** Shows the given painter while the image loads (Loading) or when it failed (Failure). */
sealed class PlaceholderPlugin {

    data class Loading(val source: Painter) : PlaceholderPlugin(), ImagePlugin.LoadingStatePlugin {
        @Composable
        override fun compose(modifier: Modifier, imageOptions: ImageOptions?): ImagePlugin = apply {
            Placeholder(source, modifier, imageOptions)
        }
    }

    data class Failure(val source: Painter) : PlaceholderPlugin(), ImagePlugin.FailureStatePlugin {
        @Composable
        override fun compose(modifier: Modifier, imageOptions: ImageOptions?, reason: Throwable?): ImagePlugin = apply {
            Placeholder(source, modifier, imageOptions)
        }
    }
}

@Composable
private fun Placeholder(painter: Painter, modifier: Modifier, imageOptions: ImageOptions?) {
    val options = imageOptions ?: ImageOptions()
    Image(
        painter = painter,
        contentDescription = options.contentDescription,
        modifier = modifier,
        alignment = options.alignment,
        contentScale = options.contentScale,
        alpha = options.alpha,
        colorFilter = options.colorFilter,
    )
}
