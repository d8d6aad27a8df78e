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

/**
 * J1: the application starts, builds its Hilt component, and the database and the preferences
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
        db.poiDao().countPoisNewerThan(0)
        assertSame(db, AppDatabase.getDatabase(app))

        val key = stringPreferencesKey("start_test")
        app.dataStore.edit { it[key] = "written" }
        assertEquals("written", app.dataStore.data.first()[key])
    }
}
