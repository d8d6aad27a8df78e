/*
 * Forwards venue queries and writes to the VenuesDao of the AppDatabase built from the given
 * context, offering each lookup by short id both as observable LiveData and as a list returned
 * directly on the calling thread.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.VenuesDao
import no.priteria.nrkut.data.database.entity.Venues

class VenueRepository(applicationContext: Context) {

    private val dao: VenuesDao = AppDatabase.getDatabase(applicationContext).venuesDao()

    fun getVenuesByShortId(shortId: Long): LiveData<List<Venues>> {
        return dao.getVenuesByShortId(shortId)
    }
    fun insertAll(items: List<Venues>) {
        return dao.insertAll(items)
    }

    fun getVenuesByShortIdSync(shortId: Long): List<Venues> {
        return dao.getVenuesByShortIdSync(shortId)
    }

    fun replaceForShortId(items: Venues) {
        dao.replaceForShortId(items)
    }
}
