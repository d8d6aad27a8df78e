/*
 * Supplies the loading content for a Glide image in the zoomable image dialog. It shows a progress
 * spinner in the middle of the surrounding box until the loading state ends.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.skydoves.landscapist.glide.GlideImageState

@Suppress("ClassName")
internal object ComposableSingletonsZoomableImageDialogKt1 {

    /**
     * The Loading state argument is ignored. Applying fillMaxSize and then wrapContentSize(Center)
     * lets the spinner claim the whole box but draw at its own size, centred.
     */
    val `lambda-1`: @Composable BoxScope.(GlideImageState.Loading) -> Unit =
        {
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(
                        align = Alignment.Center
                    )
            )
        }
}
