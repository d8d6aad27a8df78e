/*
 * Holds the Compose-observable state for choosing a guestbook image: three open flags (choice
 * dialog, camera picker, gallery) and the chosen image as a string. Each flag sits in a
 * mutableStateOf, so composables that read it recompose when it changes. onSelectImageClicked
 * opens the dialog, and a take or choose click raises the camera or gallery flag and closes the
 * dialog. The matching Opened callback then clears that flag.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ImageSelectionStateImpl : ImageSelectionState {

    /**
     * Starts as null, so no image counts as chosen until onPictureSelected stores the Uri text;
     * onRemovePhoto later writes an empty string here, not null.
     */
    private val imageUrlState: MutableState<String?> = mutableStateOf(null)

    private val isImagePickerDialogOpenState = mutableStateOf(false)
    override var isImagePickerDialogOpen
        get() = isImagePickerDialogOpenState.value
        set(value) {
            isImagePickerDialogOpenState.value = value
        }

    private val isPhotoPickerOpenState = mutableStateOf(false)
    override var isPhotoPickerOpen
        get() = isPhotoPickerOpenState.value
        set(value) {
            isPhotoPickerOpenState.value = value
        }

    private val isPhotoGalleryOpenState = mutableStateOf(false)
    override var isPhotoGalleryOpen
        get() = isPhotoGalleryOpenState.value
        set(value) {
            isPhotoGalleryOpenState.value = value
        }

    override fun onSelectImageClicked() {
        isImagePickerDialogOpen = true
    }

    override fun onTakePhotoClicked() {
        isPhotoPickerOpen = true
        hideImagePickerDialog()
    }

    override fun onChoosePhotoClicked() {
        isPhotoGalleryOpen = true
        hideImagePickerDialog()
    }

    override fun onImagePickerDialogDismissed() {
        hideImagePickerDialog()
    }

    override fun onPhotoPickerOpened() {
        // Clears the request raised by onTakePhotoClicked once the camera picker has opened.
        isPhotoPickerOpen = false
    }

    override fun onPhotoGalleryOpened() {
        isPhotoGalleryOpen = false
    }

    override var imageUrl: String?
        get() = imageUrlState.value
        set(value) {
            imageUrlState.value = value
        }

    private fun hideImagePickerDialog() {
        isImagePickerDialogOpen = false
    }

    override fun onPictureSelected(uri: Uri) {
        imageUrl = uri.toString()
    }

    override fun onRemovePhoto() {
        imageUrl = ""
    }
}
