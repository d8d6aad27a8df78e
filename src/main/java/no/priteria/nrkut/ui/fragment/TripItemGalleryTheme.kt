/*
 * Composable wrapper that shows the media list in ImageGallery inside the Material theme adapter,
 * in the order it receives; the fragment sorts the list first.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.ui.compositions.ImageGallery

class TripItemGalleryTheme(private val sortedList: List<MediaEntity> ) {
    @Composable
    operator fun invoke() {
        MdcTheme {
            ImageGallery(sortedList)
        }
    }
}
