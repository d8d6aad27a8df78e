/*
 * Describes a GraphQL input that filters on a string, with optional negation, fuzzy mode, case
 * handling and null policy.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field defaults to Optional.Absent, which leaves it out of the request;
 * Optional.Present(null) sends an explicit null.
 */
data class NTB_FilterStringFuzzyCaseInsensitiveNullInput(
  val values: Optional<List<String>?> = Optional.Absent,
  val notEqual: Optional<Boolean?> = Optional.Absent,
  val fuzzy: Optional<NTB_FilterStringFuzzyEnum?> = Optional.Absent,
  val caseInsensitive: Optional<Boolean?> = Optional.Absent,
  val nullPolicy: Optional<NTB_FilterNullPolicyEnum?> = Optional.Absent
)
