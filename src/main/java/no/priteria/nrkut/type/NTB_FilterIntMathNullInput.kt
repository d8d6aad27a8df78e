/*
 * Combines integer values, a notEqual flag, a math mode and a null policy; unset fields stay
 * Absent and are left out of the input.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FilterIntMathNullInput (
  val values: Optional<List<Int>?> = Optional.Absent,
  val notEqual: Optional<Boolean?> = Optional.Absent,
  val math: Optional<NTB_FilterIntMathEnum?> = Optional.Absent,
  val nullPolicy: Optional<NTB_FilterNullPolicyEnum?> = Optional.Absent
)
