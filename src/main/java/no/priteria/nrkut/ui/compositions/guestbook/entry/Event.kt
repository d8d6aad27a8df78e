/*
 * Defines the one-off outcomes the guestbook entry screen reacts to, such as toasts, saves, edits,
 * deletion, closing and errors.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import no.priteria.nrkut.ui.UiText

sealed interface Event {
    data class ShowToast(
        val message: String,
    ) : Event

    data class SuccessfullySavedEntry(
        val isOffline: Boolean,
    ) : Event

    data class SuccessfullyEditedEntry(
        val isOffline: Boolean,
    ) : Event

    object EntryDeleted : Event

    object CloseScreen : Event

    /**
     * Retry label and action default to null, for errors that offer no retry.
     */
    data class Error(
        val message: UiText,
        val retryLabel: UiText? = null,
        val onRetry: (() -> Unit)? = null,
    ) : Event
}
