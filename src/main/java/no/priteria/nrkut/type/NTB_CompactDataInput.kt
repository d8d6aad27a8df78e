/*
 * Input with one includeName flag, which is omitted from the request while Absent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_CompactDataInput(
  val includeName: Optional<Boolean?> = Optional.Absent
)
