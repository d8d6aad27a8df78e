/*
 * Update input; any field left Absent is omitted, while Present(null) sends an explicit null.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_CheckinUpdateInput(
  val comment: Optional<String?> = Optional.Absent,
  val commentDisabled: Optional<Boolean?> = Optional.Absent,
  val mediaId: Optional<Int?> = Optional.Absent
)
