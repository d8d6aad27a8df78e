/*
 * Exposes the most-visited check-in list to the UI by turning the flow from
 * GetMostVisitedCheckinContent into a StateFlow tied to the view model's lifetime. Hilt builds the
 * view model, passing in the application context and the use case.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.domain.usecases.GetMostVisitedCheckinContent
import no.priteria.nrkut.domain.usecases.MostVisitedItem

@HiltViewModel
class MostVisitedCheckinsViewModel @Inject constructor(@ApplicationContext appContext: Context, getMostVisitedCheckinContent: GetMostVisitedCheckinContent) : ViewModel() {
    private val checkInService = CheckInService.getInstance(appContext)
    private val poiService = PoiService.getInstance(appContext)
    private val cabinService = CabinService.getInstance(appContext)

    /**
     * The list starts out empty until the first emission arrives. WhileSubscribed(5000L) keeps
     * collecting upstream for five seconds after the last collector leaves, so a quick screen
     * rotation does not restart the upstream flow.
     */
    val mostVisitedList: StateFlow<List<MostVisitedItem>> =
        getMostVisitedCheckinContent().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), listOf())

    init {
        viewModelScope.launch {
        }
    }
}
