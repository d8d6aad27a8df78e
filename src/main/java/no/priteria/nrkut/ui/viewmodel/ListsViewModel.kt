/*
 * Gives the UI paged lists and actions to refresh, delete, unfollow and publish lists, passing
 * each call to one ListService and reporting state through LiveData. determineNoContent recomputes
 * showNoContent each time the service's list-count flow emits, and again before and after every
 * refresh. The empty state shows only when the following-list count is zero and no refresh is
 * running, so isRefreshing must be set before determineNoContent runs.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.domain.models.UTList

class ListsViewModel(application: Application) : AndroidViewModel(application) {
    private val service = ListService.getInstance(application)

    val isRefreshing = MutableLiveData<Boolean>()
    val successMessage = MutableLiveData<String>()
    val showNoContent = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            service.getNumberOfListsFlow().collectLatest {
                determineNoContent()
            }
        }
    }

    fun fetchLists(isOwner : Boolean): Flow<PagingData<UTList>> {
        return service.fetchLists(isOwner)
    }

    fun updateLists(isFollowing : Boolean, isOwner : Boolean) {
        isRefreshing.value = true
        // isRefreshing is already true at this point, so this check hides the empty state while
        // the refresh is in progress.
        determineNoContent()
        viewModelScope.launch {
            service.updateLists(isFollowing, isOwner)
            isRefreshing.value = false
            determineNoContent()
        }
    }

    fun deleteList(item : UTList) {
        viewModelScope.launch {
            service.deleteList(item)
        }
    }

    fun unfollowList(list : UTList) {
        viewModelScope.launch {
            if (service.unFollowList(list.id)) {
                // The message is set only when unFollowList reports success, so a failed unfollow
                // shows nothing.
                successMessage.value = "Du sluttet å følge " + list.name
            }
        }
    }

    fun determineNoContent() {
        // You need to call the suspend function inside a CoroutineScope
        viewModelScope.launch {
            val numberOfListsFlow = service.getNumberOfFollowingLists()
            // isRefreshing starts as null, and null == false is false, so before the first refresh
            // the empty state stays hidden even when there are zero lists.
            showNoContent.value = numberOfListsFlow == 0 && isRefreshing.value == false
        }
    }

    suspend fun setListToPublic(item : UTList) {
           // A null description is sent as an empty string, and callers must already be inside a
           // coroutine.
           service.updateMyList(item.id, item.name, item.description ?: "", true)
    }
}
