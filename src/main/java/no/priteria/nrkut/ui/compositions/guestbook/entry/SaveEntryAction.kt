/*
 * Save action that hides the soft keyboard before invoking the save callback.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SaveEntryAction(private val keyboardController: SoftwareKeyboardController?, private val onSaveGuestbookEntryClicked: () -> Unit):Function0<Unit> {
    override fun invoke() {
        // Safe call skips hiding when no controller exists.
        keyboardController?.hide()
        onSaveGuestbookEntryClicked()
    }
}
