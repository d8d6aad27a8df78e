/*
 * Defines the UpdateMyCheckin GraphQL mutation for the Apollo runtime. An instance wraps one
 * NTB_UpdateCheckinInput, which serializeVariables sends as $input. The response adapter turns the
 * reply into Data, holding the updated checkin's id, comment and optional media uri. rootField
 * ties those selections to the schema's Mutation type under the "data" field.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.UpdateMyCheckinMutation_ResponseAdapter
import no.priteria.nrkut.adapter.UpdateMyCheckinMutation_VariablesAdapter
import no.priteria.nrkut.selections.UpdateMyCheckinMutationSelections
import no.priteria.nrkut.type.NTB_UpdateCheckinInput

data class UpdateMyCheckinMutation(
  val input: NTB_UpdateCheckinInput,
) : Mutation<UpdateMyCheckinMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares $input as non-null (NTB_UpdateCheckinInput!), matching the non-nullable
   * input property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = UpdateMyCheckinMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateMyCheckinMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Mutation.type
  )
    .selections(UpdateMyCheckinMutationSelections.__root)
    .build()

  data class Data(
    val ntb_updateMyCheckin: Ntb_updateMyCheckin,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Mirrors the selection set: id is non-null, while comment and media are nullable, so a checkin
   * without media parses with media set to null.
   */
  data class Ntb_updateMyCheckin(
    val id: Int,
    val comment: String?,
    val media: Media?,
  )

  data class Media(
    val uri: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "4c302b66116307a63e1317ff90aa18261659ccfcedfb257a022ba8ab94230cb3"

    /**
     * Selects id, comment and media { uri }, the same fields Ntb_updateMyCheckin and Media
     * declare; the escaped dollar signs keep $input literal.
     */
    val OPERATION_DOCUMENT: String = "mutation UpdateMyCheckin(\$input: NTB_UpdateCheckinInput!) { ntb_updateMyCheckin(input: \$input) { id comment media { uri } } }"

    const val OPERATION_NAME: String = "UpdateMyCheckin"
  }
}
