/*
 * Combines string values, notEqual, a fuzzy mode and a caseInsensitive flag; unset fields stay
 * Absent and are omitted.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FilterStringFuzzyCaseInsensitiveInput (
  val values: Optional<List<String>?> = Optional.Absent,
  val notEqual: Optional<Boolean?> = Optional.Absent,
  val fuzzy: Optional<NTB_FilterStringFuzzyEnum?> = Optional.Absent,
  val caseInsensitive: Optional<Boolean?> = Optional.Absent
)
