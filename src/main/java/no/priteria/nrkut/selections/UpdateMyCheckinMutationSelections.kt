/*
 * Spells out the response shape of the ntb_updateMyCheckin mutation as nested compiled fields. The
 * root takes the input variable and returns a required checkin with an integer id, an optional
 * comment and optional media. The child lists are declared from the deepest level up, because each
 * builder consumes the list below it.
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_Checkin
import no.priteria.nrkut.type.NTB_CheckinMedia

public object UpdateMyCheckinMutationSelections {
  /**
   * These are the fields read inside media. The media field itself is nullable, so its required
   * uri applies only when a media object is present.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The comment and media fields lack notNull(), so either may be absent in a valid response,
   * while id must always be present.
   */
  private val __ntb_updateMyCheckin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "comment",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_CheckinMedia.type
    ).selections(__media).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_updateMyCheckin",
      type = NTB_Checkin.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_updateMyCheckin).build()
  )
}
