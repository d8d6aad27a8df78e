/*
 * Adds two composed modifier helpers: a click handler with no ripple, and a shimmering grey
 * placeholder for loading content. Both use composed so remember and composable color lookups run
 * per element.
 */
package no.priteria.nrkut.ui.compositions.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

fun Modifier.clickableWithoutRipple(
    onClick: () -> Unit,
) = composed {
    // Remembered so the same source survives recomposition for this element.
    val interactionSource = remember { MutableInteractionSource() }

    then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = remember(onClick) { { onClick() } },
        ),
    )
}

fun Modifier.placeholder(
    shape: Shape? = null,
    visible: Boolean = true
) = composed {
    placeholder(
        visible = visible,
        color = Colors.greyLight,
        shape = shape,
        highlight = PlaceholderHighlight.shimmer(),
    )
}
