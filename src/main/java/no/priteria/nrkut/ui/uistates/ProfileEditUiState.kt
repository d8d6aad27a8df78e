/*
 * Flags start false and errorMsgResource null, so a default instance shows no error.
 */
package no.priteria.nrkut.ui.uistates

data class ProfileEditUiState(
    val isError: Boolean = false,
    val errorMsgResource: Int? = null,
    val isSaveSuccessful: Boolean = false,
    val shouldClose: Boolean = false,
)
