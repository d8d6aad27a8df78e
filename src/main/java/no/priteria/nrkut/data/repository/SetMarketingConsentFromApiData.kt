/*
 * Stores the API user's marketing consent under UserRepository.USER_MARKETING_CONSENT_ACCEPTED; a
 * null consent is written as false, so a missing value reads as not accepted.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserAPIData

internal suspend fun setMarketingConsentFromApiData(preferences: MutablePreferences, userAPIData: UserAPIData) {
    preferences[UserRepository.USER_MARKETING_CONSENT_ACCEPTED] = userAPIData.marketingConsent ?: false
}
