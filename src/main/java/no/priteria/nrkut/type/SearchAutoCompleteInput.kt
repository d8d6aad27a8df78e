/*
 * Autocomplete input; fullResult is omitted unless explicitly set.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class SearchAutoCompleteInput(
  val searchString: String,
  val fullResult: Optional<Boolean?> = Optional.Absent,
)
