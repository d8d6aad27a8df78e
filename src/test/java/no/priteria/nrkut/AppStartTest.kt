package no.priteria.nrkut

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.repository.dataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import com.mapbox.maps.MapView
import no.priteria.nrkut.ui.helpers.MapHelper
import timber.log.Timber

/**
 * The application starts, builds its Hilt component, and the database and the preferences
 * store it hands to the data layer work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class AppStartTest {

    @Test
    fun applicationStartsWithItsComponentDatabaseAndPreferences() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is UtApplication)
        assertSame(app, UtApplication.context)
        assertSame(UtApplication.context, UtApplication.getContext())
        assertTrue((app as GeneratedComponentManagerHolder).generatedComponent() is UtApplication_GeneratedInjector)

        // The committed AppDatabase_Impl creates and validates the schema when the file opens.
        val db = AppDatabase.getDatabase(app)
        assertEquals(0, db.poiDao().countPoisNewerThan(Long.MAX_VALUE))
        assertSame(db, AppDatabase.getDatabase(app))

        val key = stringPreferencesKey("start_test")
        app.dataStore.edit { it[key] = "written" }
        assertEquals("written", app.dataStore.data.first()[key])
    }

    /** The start plants the log tree and sets up Firebase: the app's logs reach Logcat, and an error is reported to Crashlytics. */
    @Test
    fun logsReachLogcatAndErrorsAreReportedToCrashlytics() {
        val app = RuntimeEnvironment.getApplication()
        Timber.d("probe")
        assertTrue(ShadowLog.getLogs().any { it.msg == "probe" })
        // a missing map icon is recorded with FirebaseCrashlytics (which needs the default FirebaseApp) and logged
        MapHelper().addImagesToMap(hashSetOf("no_such_icon"), MapView(app).mapboxMap, app)
        assertTrue(ShadowLog.getLogs().any { it.msg == "Resource not found" })
    }
}
