/*
 * Guestbook edit outcome: Success returns the id with a nullable comment and media URI, while
 * Error carries a message, cause and offline flag.
 */
package no.priteria.nrkut.data.graphql

sealed class EditGuestbookResult {
    data class Success(val id: Int, val comment: String?, val mediaUri: String? = null) : EditGuestbookResult()
    data class Error(val message: String, val cause: Exception? = null, val isOffline: Boolean = false) : EditGuestbookResult()
}
