/*
 * Draws one row of a lazy check-in list. Calling it with an index looks up that CheckinItem and
 * renders it with MyCheckinListItem, passing on the context and all four click callbacks
 * unchanged. It lets the row content be a reusable object rather than a new lambda.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContent(
    private val items: List<CheckinItem>,
    private val context: Context,
    private val deleteCheckinClicked: (CheckinItem) -> Unit,
    private val openGuestbookClicked: (CheckinItem) -> Unit,
    private val newGuestbookEntryClicked: (CheckinItem) -> Unit,
    private val editGuestbookEntryClicked: (CheckinItem) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items; an index out of range throws IndexOutOfBoundsException
        // from this lookup before anything is drawn.
        items[index].run {
            MyCheckinListItem(
                item = this,
                context = context,
                deleteCheckinClicked = deleteCheckinClicked,
                openGuestbookClicked = openGuestbookClicked,
                newGuestbookEntryClicked = newGuestbookEntryClicked,
                editGuestbookEntryClicked = editGuestbookEntryClicked
            )
        }
    }
}
