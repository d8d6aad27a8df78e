/*
 * Builds the three-level selection tree for the ntb_updateMyUser mutation: the root payload, then
 * the user object, then its media. The root field takes the input variable and may be null. Inside
 * it, the updated flag and the user object are both required. The lists are declared innermost
 * first, because each parent builder receives its child list through selections().
 */
package no.priteria.nrkut.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import no.priteria.nrkut.type.GraphQLBoolean
import no.priteria.nrkut.type.GraphQLInt
import no.priteria.nrkut.type.GraphQLString
import no.priteria.nrkut.type.NTB_DateTimeScalar
import no.priteria.nrkut.type.NTB_UpdateUserPayload
import no.priteria.nrkut.type.NTB_User
import no.priteria.nrkut.type.NTB_UserMedia

public object UpdateMyUserMutationSelections {
  /**
   * Media under a user needs both id and uri present, even though the media field that holds them
   * is nullable.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only id is required here, so firebaseId, email, username, biography, birthday and media may
   * each be null. The birthday field uses the custom NTB_DateTimeScalar type rather than a plain
   * string.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firebaseId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "username",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "biography",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "birthday",
      type = NTB_DateTimeScalar.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = NTB_UserMedia.type
    ).selections(__media).build()
  )

  /**
   * The user field is marked notNull, so a response that sets updated but carries no user object
   * does not match this shape.
   */
  private val __ntb_updateMyUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updated",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = NTB_User.type.notNull()
    ).selections(__user).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ntb_updateMyUser",
      type = NTB_UpdateUserPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__ntb_updateMyUser).build()
  )
}
