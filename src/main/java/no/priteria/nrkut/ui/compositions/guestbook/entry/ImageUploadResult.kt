/*
 * Outcome of an image upload: Success carries an Int id, and Failure carries nothing.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

sealed interface ImageUploadResult {
    data class Success(val id: Int) : ImageUploadResult
    object Failure : ImageUploadResult
}
