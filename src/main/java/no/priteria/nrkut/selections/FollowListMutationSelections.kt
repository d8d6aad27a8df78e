/*
 * Describes the response of the ntb_followList mutation as Apollo compiled selections: a single
 * required success flag inside a required payload.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.NTB_SuccessPayload

object FollowListMutationSelections {
  private val __ntb_followList = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * The argument is named listId, but its value is read from the operation variable named id.
   * Renaming only one side breaks that mapping.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "ntb_followList",
      type = NTB_SuccessPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "listId",
        value = CompiledVariable("id")
      )
      .build()))
    .selections(__ntb_followList)
    .build()
  )
}
