/*
 * Selections for ntb_createMedia: one root field that takes input from the variable input and asks
 * only for the new media's required int id.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.NTB_Media

object CreateMediaMutationSelections {
  private val __ntb_createMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
  )

  /**
   * The root type lacks notNull, so this selection allows a null result.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_createMedia",
      type = NTB_Media.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_createMedia)
    .build()
  )
}
