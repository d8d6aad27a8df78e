/*
 * Groups optional list filters and paging options into one GraphQL query input.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FindMyListsInput(
  val filters: Optional<List<NTB_FindMyListsFilterInput>?> = Optional.absent(),
  val pageOptions: Optional<FindListsPageOptionsInput?> = Optional.absent()
)
