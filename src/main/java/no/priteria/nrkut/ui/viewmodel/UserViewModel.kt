/*
 * Keeps the signed-in user's data for the UI and reacts to changes in login state. On creation it
 * starts collecting the cached user into userData, then watches the service's auth state; each
 * true value starts a user refresh and a verification check. reset signs out of Apollo and clears
 * bookmarks, lists, saved items, check-ins and the cached user. All coroutines run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.ui.models.UserData

import timber.log.Timber

class UserViewModel(application: Application) : AndroidViewModel(application) {
  private val service = UserService.getInstance(application)
  private val checkinService = CheckInService.getInstance(application)
  private val bookmarkService = BookmarkService.getInstance(application)
  private val listService = ListService.getInstance(application)
  private val _userData = MutableLiveData<UserData>()

  val userData: LiveData<UserData> = _userData

  private val _authLiveData = MediatorLiveData<Boolean>()

  val authLiveData: LiveData<Boolean> = _authLiveData

  init {
    initUser()

    // MediatorLiveData observes its sources only while it has active observers, so this handler
    // runs only while something observes authLiveData.
    _authLiveData.addSource(service.getAuthState()) {
      if (it) {
        Timber.d("User logged in")
        // The two launches run side by side, so the verification check does not wait for the
        // refresh to finish.
        viewModelScope.launch {
          service.refreshAndCacheUser()
        }
        viewModelScope.launch {
          service.updateIfUserIsVerified()
        }
      } else {
        Timber.d("User logged out")
      }
    }
  }

  /**
   * Collects the cached user object and publishes each distinct value
   * through `userData` (above)
   */
  fun initUser() {
    // Each call launches another collector, so calling initUser again after init leaves two
    // collectors writing the same values.
    viewModelScope.launch {
      service.getUserData()
        .distinctUntilChanged()
        .collectLatest { data ->
          Timber.d("Update user object")
          _userData.value = data
        }
    }
  }

  fun updateShouldBeAskedForBookmarkMerge(shouldAsk: Boolean) {
    viewModelScope.launch {
      service.updateShouldBeAskedForBookmarkMerge(shouldAsk)
    }
  }

  fun reset() {
    // These two calls run at once; the deletions below run one after another in one coroutine,
    // with the cached user reset last.
    Apollo.clearLoggedInState()
    bookmarkService.deleteAll()
    viewModelScope.launch {
      listService.deleteAll()
      bookmarkService.deleteAllSavedItems()
      checkinService.deleteAll()
      service.resetUserDataInCache()
    }
  }
}
