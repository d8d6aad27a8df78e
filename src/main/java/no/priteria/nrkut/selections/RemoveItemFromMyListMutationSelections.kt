/*
 * Records the selection tree of the ntb_removeItemFromMyList mutation. The required payload field
 * is called with the operation's input variable and carries a single required success flag.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.NTB_SuccessPayload

public object RemoveItemFromMyListMutationSelections {
  /**
   * This list is declared above __root because object properties initialize from top to bottom and
   * __root reads it.
   */
  private val __ntb_removeItemFromMyList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_removeItemFromMyList",
      type = NTB_SuccessPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_removeItemFromMyList).build()
  )
}
