/*
 * Holds display text as either a literal string or a string resource with format arguments,
 * resolved later.
 */
package no.priteria.nrkut.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DynamicString(val value: String): UiText()
    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any
    ): UiText()

    /**
     * Resolves the text inside composition, reading resources from the current composition.
     */
    @Composable
    fun asString(): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args)
        }
    }

    /**
     * For code outside Compose: for example, StringResource(id, 3) formats that resource with 3 as
     * its argument.
     */
    fun asString(context: Context): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
        }
    }
}
