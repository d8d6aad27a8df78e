/*
 * Either no image dialog is shown or one is shown for a URL.
 */
package no.priteria.nrkut.ui.compositions.guestbook

sealed interface ImageDialogState {
    object Dismissed : ImageDialogState
    data class ShowImage(val imageUrl: String) : ImageDialogState
}
