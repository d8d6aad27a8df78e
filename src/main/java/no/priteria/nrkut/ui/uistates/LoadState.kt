/*
 * Loading, success or failure, where only Failure carries an error message.
 */
package no.priteria.nrkut.ui.uistates

sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    data class Failure(val errorMessage: String) : LoadState()
}
