/*
 * Specifies what the ntb_createMyList mutation returns: a nullable list object with a required id
 * and name and an optional description. Its single input argument is filled from the variable
 * input when the operation runs.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_List

object CreateMyListMutationSelections {
  private val __ntb_createMyList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Wraps the private list as sub-selections; because object members initialize top down, that
   * list has to be declared first.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_createMyList",
      type = NTB_List.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_createMyList)
    .build()
  )
}
