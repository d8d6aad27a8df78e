/*
 * Holds the map display preferences for the UI as LiveData and writes changes back through
 * MapPreferencesService. On creation it collects the service's preference flow and copies each new
 * value into the whole-object LiveData and into the per-flag LiveData fields. Each setter changes
 * the currently held MapPreferences object in place and then launches a save of that same object.
 * Until the flow has delivered a first value, the setters change nothing and no save happens.
 * Last-used map bounds and reset are passed straight to the service in coroutines tied to the
 * ViewModel's lifetime.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.mapbox.maps.CoordinateBounds

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

import no.priteria.nrkut.data.service.MapPreferencesService
import no.priteria.nrkut.ui.models.MapPreferences

class MapPreferencesViewModel(application: Application) : AndroidViewModel(application) {

    private val mapPreferencesService = MapPreferencesService.getInstance(application)
    private val _areSummerTrailsEnabled = MutableLiveData<Boolean>()
    val areSummerTrailsEnabled: LiveData<Boolean> = _areSummerTrailsEnabled

    private val _areWinterTrailsEnabled = MutableLiveData<Boolean>()
    val areWinterTrailsEnabled: LiveData<Boolean> = _areWinterTrailsEnabled

    private val _areMyCheckinsEnabled = MutableLiveData<Boolean>()
    val areMyCheckinsEnabled: LiveData<Boolean> = _areMyCheckinsEnabled

    private val _isSlopesEnabled = MutableLiveData<Boolean>()
    val isSlopesEnabled: LiveData<Boolean> = _isSlopesEnabled

    private val _isScaleBarEnabled = MutableLiveData<Boolean>()
    val isScaleBarEnabled: LiveData<Boolean> = _isScaleBarEnabled

    private val _areZoomButtonsEnabled = MutableLiveData<Boolean>()
    val areZoomButtonsEnabled: LiveData<Boolean> = _areZoomButtonsEnabled

    private val _isTopoMapEnabled = MutableLiveData<Boolean>()
    val isTopoMapEnabled: LiveData<Boolean> = _isTopoMapEnabled

    private val _isGreyscaleMapEnabled = MutableLiveData<Boolean>()
    val isGreyscaleMapEnabled: LiveData<Boolean> = _isGreyscaleMapEnabled

    /**
     * The object held here is the one the setters change and the one updatePreferences saves.
     */
    private val _mapPreferences = MutableLiveData<MapPreferences>()
    val mapPreferences: LiveData<MapPreferences> = _mapPreferences

    init {
        // Mirror every stored preference change into the individual LiveData fields
        viewModelScope.launch {
            // filterNotNull keeps the fields unset until stored preferences exist, and
            // distinctUntilChanged skips a value equal to the previous one. viewModelScope runs on
            // the main dispatcher, so assigning LiveData.value here is allowed.
            mapPreferencesService.getPreferencesFlow().filterNotNull().distinctUntilChanged().collect {
                _mapPreferences.value = it
                _areMyCheckinsEnabled.value = it.areMyCheckinsEnabled
                _areSummerTrailsEnabled.value = it.areSummerTrailsEnabled
                _areWinterTrailsEnabled.value = it.areWinterTrailsEnabled
                _isSlopesEnabled.value = it.isSlopesEnabled
                _isScaleBarEnabled.value = it.isScaleBarEnabled
                _areZoomButtonsEnabled.value = it.areZoomButtonsEnabled
                _isGreyscaleMapEnabled.value = it.isGreyScaleMapEnabled
                _isTopoMapEnabled.value = it.isTopoMapEnabled
            }
        }
    }

    /**
     * The setters change the held object directly, so observers of mapPreferences see no new
     * emission from the setter itself. They see it only when the collection in init copies a later
     * flow value.
     */
    fun setAreSummerTrailsEnabled(enabled: Boolean) {
        _mapPreferences.value?.areSummerTrailsEnabled = enabled
        updatePreferences()
    }

    fun setAreWinterTrailsEnabled(enabled: Boolean) {
        _mapPreferences.value?.areWinterTrailsEnabled = enabled
        updatePreferences()
    }

    /**
     * No separate LiveData field exists for cabins, POIs or trips. These flags can be observed
     * only through mapPreferences.
     */
    fun setAreCabinsEnabled(enabled: Boolean) {
        _mapPreferences.value?.areCabinsEnabled = enabled
        updatePreferences()
    }

    fun setArePoisEnabled(enabled: Boolean) {
        _mapPreferences.value?.arePoisEnabled = enabled
        updatePreferences()
    }

    fun setAreTripsEnabled(enabled: Boolean) {
        _mapPreferences.value?.areTripsEnabled = enabled
        updatePreferences()
    }

    fun setAreMyCheckinsEnabled(enabled: Boolean) {
        _mapPreferences.value?.areMyCheckinsEnabled = enabled
        updatePreferences()
    }

    fun setIsSlopesEnabled(enabled: Boolean) {
        _mapPreferences.value?.isSlopesEnabled = enabled
        updatePreferences()
    }

    fun setIsScaleBarEnabled(enabled: Boolean) {
        _mapPreferences.value?.isScaleBarEnabled = enabled
        updatePreferences()
    }

    fun setAreZoomButtonsEnabled(enabled: Boolean) {
        _mapPreferences.value?.areZoomButtonsEnabled = enabled
        updatePreferences()
    }

    fun setIsTopoMapEnabled(enabled: Boolean) {
        _mapPreferences.value?.isTopoMapEnabled = enabled
        updatePreferences()
    }

    fun setIsGreyscaleMapEnabled(enabled: Boolean) {
        _mapPreferences.value?.isGreyScaleMapEnabled = enabled
        updatePreferences()
    }

    /**
     * Saves whatever object _mapPreferences holds when the coroutine runs. If nothing is held yet,
     * nothing is saved.
     */
    private fun updatePreferences() {
        viewModelScope.launch {
            _mapPreferences.value?.let {
                mapPreferencesService.updatePreferences(it)
            }
        }
    }

    suspend fun getPreferences(): MapPreferences {
        // Throws NullPointerException if the service returns null.
        return mapPreferencesService.getPreferences()!!
    }

    fun getMapPreferencesAsLiveData(): LiveData<MapPreferences> {
        // Builds a new LiveData from a fresh flow on each call, independent of the collection
        // started in init.
        return mapPreferencesService.getPreferencesFlow().filterNotNull().distinctUntilChanged().asLiveData()
    }

    fun getBoundsFromLastUsedBounds(): LiveData<CoordinateBounds?> {
        // Repeated equal bounds are suppressed, but null values still pass through.
        return mapPreferencesService.getBoundsFromLastUsedBounds().distinctUntilChanged().asLiveData()
    }

    fun saveLastUsedBounds(bounds: CoordinateBounds) {
        // Fire-and-forget: the save is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            mapPreferencesService.saveLastUsedBounds(bounds)
        }
    }

    fun reset() {
        // The LiveData fields reflect the reset only if the preference flow emits a non-null value
        // afterwards.
        viewModelScope.launch {
            mapPreferencesService.reset()
        }
    }
}
