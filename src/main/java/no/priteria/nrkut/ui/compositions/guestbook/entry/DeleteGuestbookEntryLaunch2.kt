/*
 * Click callback that launches DeleteGuestbookEntryBody2 in viewModelScope, so the deletion is
 * cancelled if the view model is cleared.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class DeleteGuestbookEntryLaunch2(private val viewModel: GuestbookEntryViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            DeleteGuestbookEntryBody2(viewModel).invoke()
        }
    }
}
