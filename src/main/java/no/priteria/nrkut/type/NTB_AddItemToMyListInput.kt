/*
 * Input for adding entityId to a list; an Absent listId is left out of the request.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_AddItemToMyListInput(
  val entityId: Int,
  val listId: Optional<Int?> = Optional.Absent
)
