/*
 * Connects the UI to SearchService's search result and sends query changes and resets to the
 * service. The same result flow is exposed two ways: as a StateFlow and, on request, as LiveData.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.priteria.nrkut.data.service.SearchResult
import no.priteria.nrkut.data.service.SearchService

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    private val service = SearchService.getInstance(application)
    /**
     * Read-only view of the service's own mutable flow, so it reflects updates made from any
     * caller of the service.
     */
    val searchState: StateFlow<SearchResult> = service.searchResult.asStateFlow()

    fun getResult(): LiveData<SearchResult> {
        return service.searchResult.asLiveData()
    }

    /**
     * The query update runs in viewModelScope and is cancelled if the view model is cleared.
     */
    fun updateSearch(term: String) {
        viewModelScope.launch {
            service.updateQuery(term)
        }
    }

    fun reset() {
        service.reset()
    }
}
