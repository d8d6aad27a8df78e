package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * PreferencesToMapPreferencesFlow: Pass on a Preferences flow and transform the
 * payload to a MapPreferences flow.
 */
class PreferencesToMapPreferencesFlow(
    private val upstream: Flow<Preferences>
) : Flow<MapPreferences> {
    /**
     * Every collect call starts its own upstream collection wrapped in a new collector; nothing is
     * read before collect runs.
     */
    override suspend fun collect(collector: FlowCollector<MapPreferences>) {
        upstream.collect(PreferencesToMapPreferencesCollector(collector))
    }
}
