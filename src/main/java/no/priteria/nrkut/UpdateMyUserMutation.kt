/*
 * Describes the UpdateMyUser GraphQL mutation. It sends one NTB_UpdateMyUserInput as $input and
 * reads back whether the user was updated, along with the user's profile fields and optional
 * media. Apollo gets the id, text and name from the companion constants, writes the input through
 * UpdateMyUserMutation_VariablesAdapter and builds Data through
 * UpdateMyUserMutation_ResponseAdapter.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.UpdateMyUserMutation_ResponseAdapter
import no.priteria.nrkut.adapter.UpdateMyUserMutation_VariablesAdapter
import no.priteria.nrkut.selections.UpdateMyUserMutationSelections
import no.priteria.nrkut.type.NTB_UpdateMyUserInput

data class UpdateMyUserMutation(
  val input: NTB_UpdateMyUserInput,
) : Mutation<UpdateMyUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = UpdateMyUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateMyUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Mutation.type
  )
    .selections(UpdateMyUserMutationSelections.__root)
    .build()

  /**
   * The payload is nullable, so callers must allow for a reply that carries no ntb_updateMyUser
   * object at all.
   */
  data class Data(
    val ntb_updateMyUser: Ntb_updateMyUser?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class Ntb_updateMyUser(
    val updated: Boolean,
    val user: User,
  )

  /**
   * Only id is guaranteed here. Every other profile field may be null, and birthday is typed Any?,
   * so its runtime type has to be checked before use.
   */
  data class User(
    val id: Int,
    val firebaseId: String?,
    val email: String?,
    val username: String?,
    val biography: String?,
    val birthday: Any?,
    val media: Media?,
  )

  data class Media(
    val id: Int,
    val uri: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "5174759ef4067dea0d51ca086bbd2134e1af2bd355ef2b2871c13d2c6f5c5589"

    /**
     * User and Media mirror this selection field for field, so a field added to the text needs a
     * matching property in those classes.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdateMyUser(\$input: NTB_UpdateMyUserInput!) { ntb_updateMyUser(input: \$input) { updated user { id firebaseId email username biography birthday media { id uri } } } }"

    const val OPERATION_NAME: String = "UpdateMyUser"
  }
}
