package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.components.OverZoomConfig
import no.priteria.nrkut.ui.compositions.core.components.Zoomable
import no.priteria.nrkut.ui.compositions.core.components.rememberZoomableState
import no.priteria.nrkut.ui.helpers.getFullUrl

// Shared composable lambdas used by the zoomable image dialog.
internal object ComposableSingletonsZoomableImageDialogKt {

    // Shown while the image is loading.
    internal var lambda_1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }

    // Shown when the image could not be loaded.
    internal var lambda_2: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
        Image(painterResource(R.drawable.image_placeholder), null)
    }

    // Icon of the close button.
    internal var lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = "Lukk dialog",
            modifier = Modifier.size(32.dp),
            tint = Colors.white
        )
    }
}

/**
 * Both the dialog's dismiss request and the close button call onDismiss, so the caller has to hide
 * this composable to close it.
 */
@Composable
fun ZoomableImageDialog(
    imageUrl: String?,
    onDismiss: () -> Unit
) {
    val zoomableState = rememberZoomableState(
        zoomMin = 0.5f,
        zoomMax = 4f,
        overZoomConfig = OverZoomConfig(
            minSnapScale = 1f,
            maxSnapScale = 4f
        )
    )

    // usePlatformDefaultWidth = false lets the dialog fill the whole screen instead of the
    // platform's default dialog width, so the backdrop and image reach the edges.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The backdrop is 95% opaque, so the screen behind is hidden almost entirely.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.kullsvart.copy(alpha = 0.95f))
        ) {
            Zoomable(
                state = zoomableState,
                modifier = Modifier
                    .graphicsLayer {
                        // Clipping keeps the scaled image inside the layer bounds, so zooming in
                        // cannot draw over the rest of the dialog.
                        clip = true
                        alpha = 1f
                    }
                    .align(Alignment.Center),
                content = {
                    GlideImage(
                        imageModel = { imageUrl?.getFullUrl() },
                        modifier = Modifier
                            .fillMaxSize(),
                        imageOptions = ImageOptions(
                            contentScale = ContentScale.FillWidth
                        ),
                        loading = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(60.dp),
                                    color = Colors.gull
                                )
                            }
                        },
                        failure = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Shown in place of the image when loading fails, so the dialog is
                                // never left empty.
                                Text(
                                    text = "Failed to load image",
                                    color = Colors.white,
                                    fontSize = 16.sp
                                )
                            }
                        }
                    )
                }
            )

            // The Row comes after Zoomable in the Box, so it is drawn on top and the close button
            // stays visible and tappable at any zoom level.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .align(Alignment.TopStart),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.padding(horizontal = Spacing.S)
                ) {
                    // The button has only an icon, so contentDescription is its only accessible
                    // label.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close",
                        tint = Colors.white
                    )
                }
            }
        }
    }
}
