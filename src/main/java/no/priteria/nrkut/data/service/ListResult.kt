/*
 * Result of a list operation: success with an optional message, or an error with a required
 * message and an optional cause.
 */
package no.priteria.nrkut.data.service

sealed class ListResult {
    data class Success(val message: String?) : ListResult()
    data class Error(val message: String, val cause: Exception? = null) : ListResult()
}
