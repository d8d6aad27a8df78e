/*
 * Bundles optional POI filters and paging options into one GraphQL query input.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FindPoisInput(
  val filters: Optional<List<NTB_FindPoisFilterInput>?> = Optional.absent(),
  val pageOptions: Optional<FindPoisPageOptionsInput?> = Optional.absent()
)
