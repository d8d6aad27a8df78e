/*
 * Input for a check-in of the given type on entityId; userId and date are omitted while Absent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_CreateCheckinInput(
  val type: NTB_CheckinTypeEnum,
  val entityId: Int,
  val userId: Optional<Int?> = Optional.Absent,
  val date: Optional<Any?> = Optional.Absent
)
