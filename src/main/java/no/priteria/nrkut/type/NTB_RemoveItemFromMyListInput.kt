/*
 * Input to remove entity entityId from a list; listId is unsent unless given.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_RemoveItemFromMyListInput(
  val entityId: Int,
  val listId: Optional<Int?> = Optional.Absent,
)
