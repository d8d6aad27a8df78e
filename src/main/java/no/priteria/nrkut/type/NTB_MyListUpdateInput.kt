/*
 * Fields default to Absent, so only ones set explicitly, even to null, get sent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_MyListUpdateInput(
  val isShared: Optional<Boolean?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent
)
