/*
 * Holds the selection set for ntb_approveConsent, whose input argument is bound to the operation
 * variable of the same name. Unlike the add-item root field, this payload type carries no notNull,
 * so the response may hold null for it. When the payload is present, it yields the required added
 * flag and __typename.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_AddConnectionPayload

object ApproveConsentMutationSelections {
  private val __ntb_approveConsent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "added",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * Builds the root field from the private list above, which must already be initialized when this
   * line runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_approveConsent",
      type = NTB_AddConnectionPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_approveConsent)
    .build()
  )
}
