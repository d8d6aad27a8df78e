// Small replacement for compose-theme-adapter's MdcTheme (not served here): MaterialTheme with the colours of the current Android theme.
package com.google.android.material.composethemeadapter

import android.content.Context
import android.util.TypedValue
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val colors = remember(context, context.theme) { themeColors(context) }
    // Only colours come from the theme here; the library's MdcTheme also maps the theme's
    // typography and shapes, which keep the Compose defaults in this stub.
    MaterialTheme(colors = colors, content = content)
}

/** Reads the Material colour attributes of the context's theme; an attribute the theme lacks keeps the Compose default. */
private fun themeColors(context: Context): Colors {
    val light = themeBoolean(context, androidx.appcompat.R.attr.isLightTheme) ?: true
    val defaults = if (light) lightColors() else darkColors()
    fun color(attr: Int, default: Color) = themeColor(context, attr) ?: default
    return Colors(
        primary = color(androidx.appcompat.R.attr.colorPrimary, defaults.primary),
        primaryVariant = color(com.google.android.material.R.attr.colorPrimaryVariant, defaults.primaryVariant),
        secondary = color(com.google.android.material.R.attr.colorSecondary, defaults.secondary),
        secondaryVariant = color(com.google.android.material.R.attr.colorSecondaryVariant, defaults.secondaryVariant),
        background = color(android.R.attr.colorBackground, defaults.background),
        surface = color(com.google.android.material.R.attr.colorSurface, defaults.surface),
        error = color(androidx.appcompat.R.attr.colorError, defaults.error),
        onPrimary = color(com.google.android.material.R.attr.colorOnPrimary, defaults.onPrimary),
        onSecondary = color(com.google.android.material.R.attr.colorOnSecondary, defaults.onSecondary),
        onBackground = color(com.google.android.material.R.attr.colorOnBackground, defaults.onBackground),
        onSurface = color(com.google.android.material.R.attr.colorOnSurface, defaults.onSurface),
        onError = color(com.google.android.material.R.attr.colorOnError, defaults.onError),
        isLight = light,
    )
}

private fun themeColor(context: Context, attr: Int): Color? {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return null
    return when {
        value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> Color(value.data)
        value.resourceId != 0 -> Color(ContextCompat.getColor(context, value.resourceId))
        else -> null
    }
}

private fun themeBoolean(context: Context, attr: Int): Boolean? {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_INT_BOOLEAN) return null
    return value.data != 0
}
