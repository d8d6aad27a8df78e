/*
 * Defines the field tree for the ntb_unfollowList mutation, whose required payload exposes only a
 * required success flag.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.NTB_SuccessPayload

public object UnfollowListMutationSelections {
  private val __ntb_unfollowList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The schema argument is named listId but takes its value from the operation variable id, so
   * renaming either side alone breaks the binding.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_unfollowList",
      type = NTB_SuccessPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "listId",
        value = CompiledVariable("id")
      ).build()
    ))
    .selections(__ntb_unfollowList).build()
  )
}
