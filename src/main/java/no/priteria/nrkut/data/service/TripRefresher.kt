/*
 * Logs the id and flag, then calls refresh(id); the flag only affects logging.
 */
package no.priteria.nrkut.data.service

import timber.log.Timber

internal suspend fun TripService.refreshTrip(id: Long, isMyTrip: Boolean) {
    Timber.d("Refresh trip with id=$id and isMyTrip=$isMyTrip")
    refresh(id)
}
