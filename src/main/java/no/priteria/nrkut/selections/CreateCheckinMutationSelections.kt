/*
 * Gives the selections sent with ntb_createCheckin: the input argument reads the operation
 * variable input, and the nullable check-in result is asked only for entityId and id, both
 * required ints. The guestbook mutation requests the same check-in type with id, entityId and
 * comment.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.NTB_Checkin

object CreateCheckinMutationSelections {
  /**
   * Initialized before __root, which captures this list as its sub-selections.
   */
  private val __ntb_createCheckin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_createCheckin",
      type = NTB_Checkin.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_createCheckin)
    .build()
  )
}
