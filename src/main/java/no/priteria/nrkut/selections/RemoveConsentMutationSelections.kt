/*
 * Describes the ntb_removeConsent mutation's response shape as a tree of Apollo compiled fields.
 * The root field takes the operation's input variable, and it holds a required removed boolean
 * plus the required type name. The child list is built first and passed to the root builder, so
 * the two must change together with the operation text.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_RemoveConnectionPayload

public object RemoveConsentMutationSelections {
  private val __ntb_removeConsent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The payload type has no notNull(), so the root field may come back null. The argument value is
   * a reference to the operation variable input, resolved from the operation's variables rather
   * than written in as a literal.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_removeConsent",
      type = NTB_RemoveConnectionPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_removeConsent).build()
  )
}
