/*
 * Saves and reads nearby lists through a ListNearbyDao obtained from AppDatabase at construction.
 * The whole list is handed to the DAO in one call, and getAll returns what the DAO yields.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.ListNearbyDao
import no.priteria.nrkut.data.database.entity.NearbyList

class ListsNearbyRepository(applicationContext: Context) {

    private val dao: ListNearbyDao = AppDatabase.getDatabase(applicationContext).listsNearbyDao()

    suspend fun insertListsNearby(items: List<NearbyList>) = dao.insertListsNearby(items)

    suspend fun getAll() = dao.getAll()
}
