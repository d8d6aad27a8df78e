/*
 * Copies the marketing-consent flag from the user data into the preferences unchanged, with no
 * null fallback.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

fun saveMarketingConsent(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.USER_MARKETING_CONSENT_ACCEPTED] = userData.marketingConsent
}
