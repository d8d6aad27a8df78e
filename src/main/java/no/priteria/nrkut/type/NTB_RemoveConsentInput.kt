/*
 * Input to remove consent consentId; userId stays Absent and unsent unless given.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_RemoveConsentInput(
  val userId: Optional<Int?> = Optional.Absent,
  val consentId: Int,
)
