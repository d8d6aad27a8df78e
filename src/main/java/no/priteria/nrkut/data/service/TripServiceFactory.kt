/*
 * Supplies a function object that builds a new TripService for each Context given.
 */
package no.priteria.nrkut.data.service

import android.content.Context

internal object TripServiceFactory : (Context) -> TripService {
    override fun invoke(context: Context): TripService = TripService(context)
}
