/*
 * Renders a cabin's accessibility section in Compose inside MdcTheme, so theme values from the
 * hosting Material Components view theme apply. The cabin entity supplies the description and
 * accessibility list, while the images are passed through as given.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.android.material.composethemeadapter.MdcTheme

import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.ui.compositions.details.cabin.AccessibilitySection

@Composable
fun CabinItemAccessibilitySection(entity: CabinEntity, accessibilityImages: List<MediaEntity>) {
    MdcTheme {
        // Arguments are positional, so their order must match AccessibilitySection's parameter
        // order.
        AccessibilitySection(
            Modifier.fillMaxWidth(),
            entity.accessibilityDescription,
            entity.accessibilities,
            accessibilityImages,
        )
    }
}
