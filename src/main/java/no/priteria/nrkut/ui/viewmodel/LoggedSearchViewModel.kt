/*
 * Connects the UI to LoggedSearchService. All logged searches are read once, at construction, as a
 * single LiveData. Each insert or delete runs in viewModelScope, so it is cancelled when the view
 * model is cleared, and callers receive no result or completion signal.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.database.entity.LoggedSearch
import no.priteria.nrkut.data.service.LoggedSearchService

class LoggedSearchViewModel(application: Application) : AndroidViewModel(application) {

    private val service = LoggedSearchService.getInstance(application)

    val allLoggedSearches: LiveData<List<LoggedSearch>> = service.getAllLoggedSearches()

    fun insert(loggedSearch: LoggedSearch) {
        viewModelScope.launch {
            service.insert(loggedSearch)
        }
    }

    fun delete(loggedSearch : LoggedSearch) {
        viewModelScope.launch {
            service.delete(loggedSearch)
        }
    }

    fun deleteAll() {
        viewModelScope.launch {
            service.deleteAll()
        }
    }
}
