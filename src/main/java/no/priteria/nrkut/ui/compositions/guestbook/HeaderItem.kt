/*
 * Lazy list item drawing the guestbook header from the state's entity name and image URI, with the
 * image transformer handed through for rendering the image.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import no.priteria.nrkut.util.CloudinaryTransformer

internal class HeaderItem(
    private val state: GuestbookScreenUiState.Content,
    private val imageTransformer: CloudinaryTransformer
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        Header(
            name = state.entity.name,
            imageUri = state.entity.imageUri,
            imageTransformer = imageTransformer
        )
    }

}
