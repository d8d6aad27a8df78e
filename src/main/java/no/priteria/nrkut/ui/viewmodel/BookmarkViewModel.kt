/*
 * Exposes bookmark data from BookmarkService to the UI as LiveData and as a paging flow cached in
 * the view model scope. The bookmark count is read once at creation and nothing here refreshes it.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.database.entity.BookmarkWithAll
import no.priteria.nrkut.data.database.entity.SavedItem
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.ui.models.BookmarkModel

class BookmarkViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private val service = BookmarkService.getInstance(application)

    private val _numBookmarks = MutableLiveData<Int>()
    val numBookmarks: LiveData<Int> = _numBookmarks

    fun getAllBookmarksLive(): LiveData<List<BookmarkWithAll>> =
        service.getAllBookmarksLive()

    fun fetchBookmarks(): Flow<PagingData<BookmarkModel>> =
        service.fetchBookmarks()
            .cachedIn(viewModelScope)

    init {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
        // numBookmarks stays unset until countNumBookmarks returns.
        viewModelScope.launch {
            _numBookmarks.value = service.countNumBookmarks()
        }
    }

    /**
     * The service's flow becomes LiveData, which collects only while it has an active observer.
     */
    fun getSavedItem(shortId: Long) =
        service.getSavedItem(shortId).asLiveData()

    fun getSavedItemsByIds(ids: List<Long>): LiveData<List<SavedItem>> =
        service.getSavedItemsByIds(ids)

}
