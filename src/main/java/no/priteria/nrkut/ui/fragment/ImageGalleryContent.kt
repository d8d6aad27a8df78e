/*
 * Wraps a sorted media list in a function object that draws ImageGallery inside the MDC theme, so
 * it can be handed around as composable content.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.ui.compositions.ImageGallery

internal data class ImageGalleryContent(private val sortedList: List<MediaEntity>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MdcTheme {
            ImageGallery(
                sortedList
            )
        }
    }
}
