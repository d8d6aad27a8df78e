/*
 * Check-in outcome: Success holds the id, Error holds a message and optional cause, and both carry
 * an offline flag.
 */
package no.priteria.nrkut.data.graphql

sealed class CheckinResult {
    data class Success(val checkinId: Int, val isOffline: Boolean = false) : CheckinResult()
    data class Error(val message: String, val cause: Exception? = null, val isOffline: Boolean = false) : CheckinResult()
}
