/*
 * Maps each DataStore Preferences snapshot to a MapPreferences and passes it on to the wrapped
 * downstream collector, so one stored snapshot becomes one MapPreferences value. Keys missing from
 * the snapshot fall back to fixed defaults.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * PreferencesToMapPreferencesCollector: Collector that transforms a Preferences ->
 * MapPreferences.
 */
class PreferencesToMapPreferencesCollector(
    private val collector: FlowCollector<MapPreferences>
) : FlowCollector<Preferences> {
    /**
     * Runs once per upstream snapshot. It reads eleven boolean keys from MapPreferencesRepository,
     * then emits a single MapPreferences.
     */
    override suspend fun emit(value: Preferences) {
        // A missing key uses its default: true for cabins, summer trails, my check-ins and topo
        // map, and false for the rest. So an empty snapshot gives those four layers on and
        // everything else off.
        val areCabinsEnabled = value[MapPreferencesRepository.ARE_CABINS_ENABLED] ?: true
        val arePoisEnabled = value[MapPreferencesRepository.ARE_POIS_ENABLED] ?: false
        val areTripsEnabled = value[MapPreferencesRepository.ARE_TRIPS_ENABLED] ?: false
        val areSummerTrailsEnabled =
            value[MapPreferencesRepository.ARE_SUMMER_TRAILS_ENABLED] ?: true
        val areWinterTrailsEnabled =
            value[MapPreferencesRepository.ARE_WINTER_TRAILS_ENABLED] ?: false
        val isSlopesEnabled = value[MapPreferencesRepository.IS_SLOPES_ENABLED] ?: false
        val isScaleBarEnabled = value[MapPreferencesRepository.IS_SCALEBAR_ENABLED] ?: false
        val areZoomButtonsEnabled = value[MapPreferencesRepository.ARE_ZOOM_BUTTONS_ENABLED] ?: false
        val areMyCheckinsEnabled = value[MapPreferencesRepository.ARE_MY_CHECKINS_ENABLED] ?: true
        val isTopoMapEnabled = value[MapPreferencesRepository.IS_TOPO_MAP_ENABLED] ?: true
        val isGreyScaleMapEnabled = value[MapPreferencesRepository.IS_GREYSCALE_MAP_ENABLED] ?: false
        // Named arguments bind each flag by name, so their order does not matter. This emit
        // suspends until the downstream collector has handled the value.
        collector.emit(
            MapPreferences(
                areWinterTrailsEnabled = areWinterTrailsEnabled,
                areSummerTrailsEnabled = areSummerTrailsEnabled,
                areCabinsEnabled = areCabinsEnabled,
                areTripsEnabled = areTripsEnabled,
                arePoisEnabled = arePoisEnabled,
                areMyCheckinsEnabled = areMyCheckinsEnabled,
                isSlopesEnabled = isSlopesEnabled,
                isScaleBarEnabled = isScaleBarEnabled,
                areZoomButtonsEnabled = areZoomButtonsEnabled,
                isTopoMapEnabled = isTopoMapEnabled,
                isGreyScaleMapEnabled = isGreyScaleMapEnabled
            )
        )
    }
}
