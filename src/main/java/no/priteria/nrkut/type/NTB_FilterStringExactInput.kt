/*
 * Pairs string values with a notEqual flag, each left out unless set.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FilterStringExactInput (
  val values: Optional<List<String>?> = Optional.Absent,
  val notEqual: Optional<Boolean?> = Optional.Absent
)
