/*
 * Backs a screen that shows one list and lets the user follow or unfollow it. Creating the
 * ViewModel starts collecting user data into _userData. getSjekkUTList loads one list by id into
 * both _uiState and _list. followList and unfollowList read that state, so they do nothing until a
 * list has loaded. Paged entries come separately from fetchEntities, and follow results reach the
 * UI as text through successMessage and errorMessage.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import no.priteria.nrkut.data.service.ListResult
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.models.UserData
import no.priteria.nrkut.ui.uistates.ListUIState

import timber.log.Timber

class FollowListViewModel(application: Application) : AndroidViewModel(application) {

    private val service = ListService.getInstance(application)
    private val userService = UserService.getInstance(application)

    internal val _uiState = MutableStateFlow(ListUIState())
    val uiState: StateFlow<ListUIState> = _uiState.asStateFlow()

    internal val _list = MutableStateFlow<UTList?>(null)
    val list: StateFlow<UTList?> = _list.asStateFlow()

    val errorMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()

    internal val _userData = MutableLiveData<UserData>()
    val userData: LiveData<UserData> = _userData

    init {
        initUser()
    }

    private fun initUser() {
        viewModelScope.launch {
            // distinctUntilChanged drops consecutive equal values, so observers of userData see
            // only real changes, and collectLatest keeps this running for the ViewModel's
            // lifetime.
            userService.getUserData()
                .distinctUntilChanged()
                .collectLatest { data ->
                    Timber.d("Update user object")
                    _userData.value = data
                }
        }
    }

    fun fetchEntities(id: Long): Flow<PagingData<ListShortItem>> {
        // cachedIn keeps loaded pages in viewModelScope so a new collector reuses them, but each
        // call builds its own pager and cache.
        return service.getListEntities(id)
            .cachedIn(viewModelScope)
    }

    private var listJob: Job? = null

    /**
     * A null list from the service is still written, which leaves isFollowing null, numFollowers 0
     * and _list null.
     */
    fun getSjekkUTList(id: Long) {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // This collector runs until the ViewModel is cleared or getSjekkUTList is called
            // again, which stops the previous collector before starting a new one, so only the
            // latest id writes _uiState and _list.
            service.getList(id)
                .collectLatest { list ->
                    _uiState.update { prevState ->
                        prevState.copy(
                            listId = id,
                            list = list,
                            isFollowing = list?.userInfo?.isFollowing,
                            numFollowers = list?.followersCount ?: 0,
                        )
                    }
                    _list.value = list
                }
        }
    }

    fun followList() {
        viewModelScope.launch {
            // The whole loaded list object is passed to the service; with no list loaded, result
            // stays null.
            val result = uiState.value.list?.let {
                service.followList(it)
            }
            // A null result or any other ListResult type sets no message.
            if (result is ListResult.Success) {
                successMessage.value = "Du følger ${uiState.value.list?.name}"
            } else if (result is ListResult.Error) {
                errorMessage.value = result.message
            }
        }
    }

    fun unfollowList() {
        viewModelScope.launch {
            // listId is set only by getSjekkUTList, so calling this before a list loads does
            // nothing.
            val listId = uiState.value.listId ?: return@launch
            // The service reports only a Boolean here; on false no errorMessage is set.
            service.unFollowList(listId).also { success ->
                if (success) {
                    successMessage.value = "Du sluttet å følge ${uiState.value.list?.name}"
                }
            }
        }
    }
}
