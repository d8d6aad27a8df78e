/*
 * Wraps cabin search filters and paging options as a GraphQL input; each is omitted unless set.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FindCabinsInput(
  val filters: Optional<List<NTB_FindCabinsFilterInput>?> = Optional.Absent,
  val pageOptions: Optional<FindCabinsPageOptionsInput?> = Optional.Absent
)
