/*
 * Stores the given bio string directly, replacing any earlier stored bio.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences

fun updateBio(preferences: MutablePreferences, bio: String) {
    preferences[UserRepository.BIO] = bio
}
