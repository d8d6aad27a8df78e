/*
 * Holds an optional list of status values, left out of the input while Absent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FilterStatusInput (
  val values: Optional<List<NTB_StatusEnum>?> = Optional.Absent
)
