/*
 * Forwards every logged-search call to a LoggedSearchRepository built from the given context. It
 * offers one LiveData list for observing, plus suspending insert, single delete and delete-all.
 * The private constructor leaves the companion's SingletonHolder as the only way to get an
 * instance.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.LoggedSearch
import no.priteria.nrkut.data.repository.LoggedSearchRepository

/**
 * Facade for the LoggedSearchRepository.
 */
class LoggedSearchService private constructor(applicationContext: Context) {
    private var mRepository: LoggedSearchRepository = LoggedSearchRepository(applicationContext)

    /**
     * Returns the repository's allLoggedSearches property directly, with no mapping or filtering
     * here.
     */
    fun getAllLoggedSearches(): LiveData<List<LoggedSearch>> {
        return mRepository.allLoggedSearches
    }

    suspend fun insert(entity: LoggedSearch) {
        mRepository.insert(entity)
    }

    suspend fun delete(entity: LoggedSearch) {
        mRepository.delete(entity)
    }

    suspend fun deleteAll() {
        mRepository.deleteAll()
    }

    companion object : SingletonHolder<LoggedSearchService, Context>(::LoggedSearchService)
}
