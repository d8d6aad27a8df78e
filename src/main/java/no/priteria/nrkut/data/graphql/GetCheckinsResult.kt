/*
 * Fetch outcome: Success holds OnDeviceCheckin entries plus a non-null end cursor string, while
 * Error holds a message and optional cause.
 */
package no.priteria.nrkut.data.graphql

import no.priteria.nrkut.data.database.entity.OnDeviceCheckin

sealed class GetCheckinsResult {
    data class Success(val checkins: List<OnDeviceCheckin>, val endCursor: String) : GetCheckinsResult()
    data class Error(val message: String, val cause: Exception? = null) : GetCheckinsResult()
}
