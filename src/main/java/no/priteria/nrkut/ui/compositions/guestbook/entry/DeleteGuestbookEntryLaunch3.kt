/*
 * Zero-argument callback running DeleteGuestbookEntryBody3 in a viewModelScope coroutine, which is
 * cancelled when the view model is cleared.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class DeleteGuestbookEntryLaunch3(private val viewModel: GuestbookEntryViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            DeleteGuestbookEntryBody3(viewModel).invoke()
        }
    }
}
