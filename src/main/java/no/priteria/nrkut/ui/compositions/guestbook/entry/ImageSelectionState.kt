/*
 * Contract for the entry screen's image selection, with mutable open flags for picker, gallery and
 * dialog, a nullable imageUrl that is parsed to a Uri on offline save, and event callbacks.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import android.net.Uri

interface ImageSelectionState {
    var isPhotoPickerOpen: Boolean
    var isPhotoGalleryOpen: Boolean
    var isImagePickerDialogOpen: Boolean

    var imageUrl: String?

    fun onPictureSelected(uri: Uri)

    fun onRemovePhoto()
    fun onSelectImageClicked()
    fun onChoosePhotoClicked()
    fun onTakePhotoClicked()
    fun onPhotoPickerOpened()
    fun onPhotoGalleryOpened()
    fun onImagePickerDialogDismissed()
}
