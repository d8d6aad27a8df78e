/*
 * Either the singleton Success or an Error with a message, an optional cause and an offline flag
 * that defaults to false.
 */
package no.priteria.nrkut.data.graphql

sealed class AddGuestbookResult {
    object Success : AddGuestbookResult()
    data class Error(val message: String, val cause: Exception? = null, val isOffline : Boolean = false) : AddGuestbookResult()
}
