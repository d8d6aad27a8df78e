/*
 * Delete outcome: a stateless Success singleton, or an Error with a message and optional cause.
 */
package no.priteria.nrkut.data.graphql

sealed class DeleteCheckinResult {
    object Success : DeleteCheckinResult()
    data class Error(val message: String, val cause: Exception? = null) : DeleteCheckinResult()
}
