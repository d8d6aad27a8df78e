/*
 * Models a search's states: not started, in progress, failed with its exception, or done with
 * items.
 */
package no.priteria.nrkut.data.service

import no.priteria.nrkut.domain.SearchItem

sealed class SearchResult {
    object Init : SearchResult()
    object Loading : SearchResult()
    data class Error(val cause: Exception) : SearchResult()
    data class Success(val list: List<SearchItem>) : SearchResult()
}
