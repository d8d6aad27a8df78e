/*
 * Holds the compiled selections for the ntb_search query. The query passes the input variable to
 * the root field, and the required payload returns two string lists, result and prioritizedResult.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_SearchPayload

public object SearchAutoCompleteQuerySelections {
  /**
   * Both fields use notNull().list().notNull(), so the list itself and every element are required.
   * A null list or a null entry breaks the declared shape, while an empty list still fits.
   */
  private val __ntb_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "result",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "prioritizedResult",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_search",
      type = NTB_SearchPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_search).build()
  )
}
