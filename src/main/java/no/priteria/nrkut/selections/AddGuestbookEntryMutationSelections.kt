/*
 * Describes, as Apollo compiled selections, what the ntb_addGuestbookEntry mutation requests and
 * how its input is passed. The root list holds one field whose single argument, input, is bound to
 * the operation variable input, and whose sub-selections come from the private list above it. The
 * result must be non-null, with id and entityId as required ints and comment allowed to be null.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_Checkin

object AddGuestbookEntryMutationSelections {
  /**
   * Declared before __root because object properties initialize in source order, and __root reads
   * this list while it is being built.
   */
  private val __ntb_addGuestbookEntry: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "comment",
      type = GraphQLString.type
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_addGuestbookEntry",
      type = NTB_Checkin.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_addGuestbookEntry)
    .build()
  )
}
