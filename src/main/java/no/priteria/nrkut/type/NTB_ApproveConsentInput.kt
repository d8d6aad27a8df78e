/*
 * Input for approving consentId; userId stays Absent, and so unsent, unless it is given.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_ApproveConsentInput(
  val userId: Optional<Int?> = Optional.Absent,
  val consentId: Int
)
