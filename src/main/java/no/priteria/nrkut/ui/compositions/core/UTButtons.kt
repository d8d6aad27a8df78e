/*
 * Draws a pill-shaped Material button whose padding, colors and shadow come from its size, type
 * and floating settings. The String overload wraps the text in a Text and passes every other
 * argument unchanged to the slot overload. The slot overload builds the Button and shows either a
 * 20 dp spinner or a row of text with an optional 16 dp icon on one side.
 */
package no.priteria.nrkut.ui.compositions.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun UTButton(
    modifier: Modifier = Modifier,
    type: ButtonType,
    size: UtButtonSize = UtButtonSize.Basic,
    enabled: Boolean = true,
    floating: Boolean = false,
    loading: Boolean = false,
    text: String,
    icon: @Composable (() -> Unit)? = null,
    iconPlacement: IconPlacement = IconPlacement.Left,
    onClick: () -> Unit
) {
    // Turning the string into a Text lambda lets both overloads share one layout path, so layout
    // changes belong only in the slot overload.
    UTButton(
        modifier = modifier,
        size = size,
        type = type,
        enabled = enabled,
        floating = floating,
        loading = loading,
        text = { Text(text) },
        icon = icon,
        iconPlacement = iconPlacement,
        onClick = onClick
    )
}

@Composable
fun UTButton(
    modifier: Modifier = Modifier,
    size: UtButtonSize = UtButtonSize.Basic,
    type: ButtonType,
    enabled: Boolean = true,
    floating: Boolean = false,
    loading: Boolean = false,
    text: @Composable RowScope.() -> Unit,
    icon: @Composable (() -> Unit)? = null,
    iconPlacement: IconPlacement = IconPlacement.Left,
    onClick: () -> Unit
) {
    // Small and Basic differ only in horizontal padding (12 vs 24 dp), while Large doubles the
    // vertical padding to 18 dp.
    val padding = when (size) {
        UtButtonSize.Small -> PaddingValues(horizontal = 12.dp, vertical = 9.dp)
        UtButtonSize.Basic -> PaddingValues(horizontal = 24.dp, vertical = 9.dp)
        UtButtonSize.Large -> PaddingValues(horizontal = 49.dp, vertical = 18.dp)
    }
    val colors = buttonColorForType(type)
    // A non-floating button has zero elevation in every state, so only floating buttons cast a
    // shadow, rising from 4 to 6 dp when pressed.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = if (floating) 4.dp else 0.dp,
        pressedElevation =  if (floating) 6.dp else 0.dp,
        disabledElevation = 0.dp
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = CircleShape,
        colors = colors,
        contentPadding = padding,
    ) {
        // While loading, the text and icon are not drawn and onClick still fires unless enabled is
        // false.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = LocalContentColor.current
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two placement checks are independent, so the icon appears before the text
                // for Left and after it for Right, with 8 dp spacing between them.
                if (icon != null && iconPlacement == IconPlacement.Left) {
                    Box(modifier = Modifier.size(16.dp)) { icon() }
                }
                text()

                if (icon != null && iconPlacement == IconPlacement.Right) {
                    Box(modifier = Modifier.size(16.dp)) { icon() }
                }
            }
        }
    }
}

@Composable
private fun buttonColorForType(type: ButtonType): ButtonColors {
    // The when has no else branch, so every new ButtonType value needs a color mapping here.
    return when (type) {
        ButtonType.Primary -> ButtonDefaults.buttonColors(
            backgroundColor = Colors.klorofyll,
            contentColor = Colors.white,
        )
    }
}
