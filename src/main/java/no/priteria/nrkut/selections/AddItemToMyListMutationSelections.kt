/*
 * Holds the selections for the ntb_addItemToMyList mutation: one field that takes its input
 * argument from the variable input and returns a required payload, from which only the required
 * Boolean success is read.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.NTB_SuccessPayload

object AddItemToMyListMutationSelections {
  /**
   * Must stay above __root; object members initialize top down, so moving it below would hand
   * __root an unset list.
   */
  private val __ntb_addItemToMyList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_addItemToMyList",
      type = NTB_SuccessPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_addItemToMyList)
    .build()
  )
}
