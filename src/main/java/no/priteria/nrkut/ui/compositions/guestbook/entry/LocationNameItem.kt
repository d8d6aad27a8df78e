/*
 * Lazy list item that passes the short item's name and icon name, plus the state's location type,
 * to LocationName. It lays this out at full width with medium padding on the sides and top only.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.compositions.core.Spacing

internal class LocationNameItem(private val item: ListShortItem, private val state: GuestbookEntryUiState) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LocationName(
            item.name, item.iconName, state.locationType,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.M)
                .padding(top = Spacing.M)
        )
    }
}
