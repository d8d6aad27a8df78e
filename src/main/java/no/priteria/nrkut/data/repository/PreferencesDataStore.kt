package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences store (user cache, map preferences, last location), shared by every
 * repository that reads it through the application context.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "ut_preferences")

@JvmName("dataStoreOf")
fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
