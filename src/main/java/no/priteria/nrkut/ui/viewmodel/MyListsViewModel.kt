/*
 * Holds the state of a screen showing one of the user's lists, fed by the list and user services.
 * getMyList collects the list into uiState and then re-checks the default flag. deleteMyList,
 * setListToPublic and removeItemFromList read listId from that state, so they act only after
 * getMyList has set it. User data is collected from init into userData. A successful removal is
 * reported through removedItem as the item's shortId.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.models.UserData
import no.priteria.nrkut.ui.uistates.MyListUIState
import timber.log.Timber

class MyListsViewModel(application: Application) : AndroidViewModel(application) {
    private val service = ListService.getInstance(application)
    private val userService = UserService.getInstance(application)
    private val _removedItem = MutableLiveData<Long>()
    val removedItem: LiveData<Long> = _removedItem

    private val _uiState = MutableStateFlow(MyListUIState())
    val uiState = _uiState.asStateFlow()

    private val _userData = MutableLiveData<UserData>()
    val userData: LiveData<UserData> = _userData

    // Oppdaterer/setter userData med 책 registrere seg som observador.
    fun initUser() {
            viewModelScope.launch {
                userService
                        .getUserData()
                        .distinctUntilChanged()
                        .collectLatest { sett ->
                            Timber.d("Update user object")
                            _userData.value = sett
                        }
            }
    }

    init {
        initUser()
    }

    private var listJob: Job? = null

    // Henter en liste med en gitt id
    fun getMyList(id: Long) {
            // Cancelling the earlier collection stops a previously requested list id from
            // overwriting uiState after a switch to another list.
            listJob?.cancel()
            listJob = viewModelScope.launch {
                service.getList(id, true).collectLatest {
                    _uiState.update { state -> state.copy(listId = id, list = it) }
                    // Runs on every emission of the list, launching a separate check each time.
                    checkIfListIsDefault(id)
                }
            }
    }

    fun checkIfListIsDefault(listId:Long) {
        viewModelScope.launch {
            service.checkIfListIsDefault(listId).let { isDefault ->
                _uiState.update {
                    // A null answer keeps the previous isUserDefault instead of clearing it.
                    it.copy(isUserDefault = isDefault ?: it.isUserDefault)
                }
            }
        }
    }

    fun deleteMyList() {
        viewModelScope.launch {
            // Does nothing when no list has been loaded yet.
            uiState.value.listId?.let { service.deleteListWithId(it) }
        }
    }

    suspend fun setListToPublic() {
        if (uiState.value.list == null || uiState.value.listId == null) return
        service.updateMyList(
                uiState.value.listId!!,
                uiState.value.list!!.name,
                uiState.value.list!!.description ?: "",
                true
        )
        // Changes the list object inside the current state instead of emitting a new state, so
        // uiState collectors get no new value for this change.
        uiState.value.list?.isPublic = true
    }

    fun removeItemFromList(item: ListShortItem) {
            viewModelScope.launch {
                val id = uiState.value.listId ?: return@launch
                val result = service.removeItemFromMyList(id, item)
                // Only success is reported; a failed removal leaves removedItem unchanged.
                if (result.isSuccess) {
                    _removedItem.value = item.shortId
                }
            }
    }
}
