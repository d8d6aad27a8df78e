/*
 * Shows the given media in an image gallery under MdcTheme; nothing is sorted here, so the list
 * reaches ImageGallery in the order received.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.ui.compositions.ImageGallery

@Composable
fun CabinItemGallery(sortedList: List<MediaEntity>) {
    MdcTheme {
        ImageGallery(sortedList)
    }
}
