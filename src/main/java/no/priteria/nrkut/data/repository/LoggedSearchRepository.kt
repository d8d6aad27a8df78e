/*
 * Wraps the logged-search DAO from AppDatabase, passing insert, delete and deleteAll straight
 * through as suspend calls and exposing every logged search as LiveData.
 */
package no.priteria.nrkut.data.repository

import android.content.Context

import androidx.lifecycle.LiveData

import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.LoggedSearchDao
import no.priteria.nrkut.data.database.entity.LoggedSearch

class LoggedSearchRepository(applicationContext: Context) {
    private val dao: LoggedSearchDao
    val allLoggedSearches: LiveData<List<LoggedSearch>>

    init {
        val db: AppDatabase = AppDatabase.getDatabase(applicationContext)
        dao = db.loggedSearchDao()
        // Fetched once at construction, so all observers of this repository share the same
        // LiveData instance.
        allLoggedSearches = dao.getAllLoggedSearches()
    }

    suspend fun insert(item: LoggedSearch) {
        dao.insert(item)
    }

    suspend fun delete(loggedSearch: LoggedSearch) {
        dao.delete(loggedSearch)
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
