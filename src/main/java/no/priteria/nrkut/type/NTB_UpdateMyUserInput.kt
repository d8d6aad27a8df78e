/*
 * User update input; the id defaults to Optional.Absent, so it may be left out.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_UpdateMyUserInput(
  val id: Optional<Int?> = Optional.Absent,
  val data: NTB_MyUserUpdateInput,
)
