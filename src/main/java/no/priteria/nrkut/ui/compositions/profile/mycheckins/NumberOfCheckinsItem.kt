/*
 * Composable list item that shows the check-in count card, reading numberOfCheckins from the
 * MyCheckinsUiState it was built with.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class NumberOfCheckinsItem(
    private val state: MyCheckinsUiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(item: LazyItemScope) {
        // The cast requires state to be MyCheckinsUiState.Content; any other subtype throws
        // ClassCastException when this item composes.
        NumberOfSjekkUTCard(Modifier, (state as MyCheckinsUiState.Content).numberOfCheckins)
    }
}
