/*
 * Selections for ntb_deleteMyCheckin: one required root field whose argument is named checkinId
 * and takes its value from the operation variable input. It returns a payload that is read only
 * for its required success flag.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.NTB_SuccessPayload

object DeleteMyCheckinMutationSelections {
  /**
   * Referenced by __root below; keep it declared first so it is set when __root is built.
   */
  private val __ntb_deleteMyCheckin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_deleteMyCheckin",
      type = NTB_SuccessPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "checkinId",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_deleteMyCheckin)
    .build()
  )
}
