/*
 * Encodes what the ntb_updateMyTrip mutation selects: a required payload, reached with the input
 * variable, that carries one required updated boolean.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.NTB_UpdateTripPayload

public object UpdateMyTripMutationSelections {
  /**
   * This list is declared above __root because object properties initialize in declaration order
   * and __root reads it.
   */
  private val __ntb_updateMyTrip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updated",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_updateMyTrip",
      type = NTB_UpdateTripPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_updateMyTrip).build()
  )
}
