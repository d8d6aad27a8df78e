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

// Shared composable lambdas used by the zoomable image dialog.
internal object `ComposableSingletons$ZoomableImageDialogKt` {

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
