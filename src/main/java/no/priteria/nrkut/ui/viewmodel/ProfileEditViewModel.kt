/*
 * Holds the state of the profile edit screen and runs its photo upload and save. uploadImage sends
 * a photo to the image service and keeps the returned public id in LiveData; saveUserData later
 * reads that id, registers it as media and attaches both to the user data before the update
 * request. Save outcomes land in one StateFlow of ProfileEditUiState. The error and success flags
 * stay set until the screen calls consumeError or consumeSaveSuccess, and the photo is only
 * included if its upload finished before saveUserData was called.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.ClodinaryMetadata
import no.priteria.nrkut.data.service.ImageService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.ui.models.UserAPIData
import no.priteria.nrkut.ui.models.UserData
import no.priteria.nrkut.ui.uistates.ProfileEditUiState
import no.priteria.nrkut.util.NetworkResult

class ProfileEditViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val service = UserService.getInstance(application)
    private val imageService = ImageService.getInstance(application)

    /**
     * Single source of UI state; every setter below replaces it with a copy that changes only its
     * own fields.
     */
    private val _profileEditUiState = MutableStateFlow(
        ProfileEditUiState()
    )

    val profileEditUiState: StateFlow<ProfileEditUiState>
        get() = _profileEditUiState

    // publicId from cloudinary
    private val _imageCloudinaryPublicId = MutableLiveData<String?>()
    /**
     * Set only when an upload returns a non-null id, so a failed upload leaves any earlier id in
     * place.
     */
    val imageCloudinaryPublicId: LiveData<String?>
        get() = _imageCloudinaryPublicId

    /**
     * Each call wraps the service flow in a new LiveData, so repeated calls give separate
     * observers of the same source.
     */
    fun getUserData(): LiveData<UserData> {
        return service.getUserData().asLiveData()
    }

    /**
     * A null userId reaches the metadata as the text "null", since Kotlin's toString on a null
     * reference yields that string.
     */
    fun uploadImage(photoURI: Uri, userId: Long?) {
        viewModelScope.launch {
            viewModelScope.launch {
                val publicId = imageService.uploadImage(
                    photoURI,
                    "YOUR_CLOUDINARY_UPLOAD_PRESET",
                    ClodinaryMetadata(userId.toString(), utEntityType = "user")
                )
                publicId?.let { _imageCloudinaryPublicId.value = it }
            }
        }
    }

    fun saveUserData(
        userAPIData: UserAPIData,
        emailIsChanged: Boolean
    ) {
        // The Firebase email change starts before the profile save and does not depend on its
        // result; a refused change shows the error.
        if (emailIsChanged) {
            service.updateEmailInFirebase(userAPIData.email) { showError(R.string.error_updating_user) }
        }
        viewModelScope.launch {
            // Read once at call time: if the upload coroutine has not yet stored an id, the user
            // is saved without a new photo.
            val uri = imageCloudinaryPublicId.value
            if (uri != null) {
                viewModelScope.launch {
                    val mediaId = imageService.addMedia(uri)
                    // photoUri receives the public id itself, and photoMediaId the id that
                    // addMedia returned for it.
                    userAPIData.photoUri = uri
                    userAPIData.photoMediaId = mediaId
                    val userUpdated = service.updateUserData(userAPIData)
                    // Only Success and Error change the UI state; any other result leaves the
                    // screen as it was.
                    when (userUpdated) {
                        is NetworkResult.Success -> setIsSaveSuccessful(true)
                        is NetworkResult.Error -> showError(userUpdated.message)
                        else -> { /* do nothing */
                        }
                    }

                }
            } else {
                val userUpdated = service.updateUserData(userAPIData)
                when (userUpdated) {
                    is NetworkResult.Success -> setIsSaveSuccessful(true)
                    is NetworkResult.Error -> showError(userUpdated.message)
                    else -> { /* do nothing */
                    }
                }
            }
        }
    }

    fun setShouldClose(shouldClose: Boolean) {
        // update applies the copy atomically, so concurrent setters do not overwrite each other's
        // fields.
        _profileEditUiState.update {
            it.copy(
                shouldClose = shouldClose
            )
        }
    }

    private fun setIsSaveSuccessful(isSaveSuccessful: Boolean) {
        _profileEditUiState.update {
            it.copy(
                isSaveSuccessful = isSaveSuccessful
            )
        }
    }

    /**
     * isError becomes true even when msgResource is null, so the screen may need a fallback
     * message.
     */
    private fun showError(msgResource: Int?) {
        _profileEditUiState.update {
            it.copy(
                isError = true,
                errorMsgResource = msgResource
            )
        }
    }

    /**
     * Clearing both fields lets the same error be shown once rather than on every state
     * collection.
     */
    fun consumeError() {
        _profileEditUiState.update {
            it.copy(
                isError = false,
                errorMsgResource = null
            )
        }
    }

    /**
     * Resets the flag so a later recomposition does not act on the same save twice.
     */
    fun consumeSaveSuccess() {
        _profileEditUiState.update {
            it.copy(
                isSaveSuccessful = false
            )
        }
    }
}
