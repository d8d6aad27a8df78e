/*
 * Describes one GraphQL mutation for Apollo Kotlin. The instance carries the input,
 * serializeVariables writes it as request variables, and adapter() turns the JSON reply into Data.
 * document(), id() and name() return the companion constants, and rootField() gives the selection
 * tree for the response root.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.UpdateMyListMutation_ResponseAdapter
import no.priteria.nrkut.adapter.UpdateMyListMutation_VariablesAdapter
import no.priteria.nrkut.selections.UpdateMyListMutationSelections
import no.priteria.nrkut.type.NTB_UpdateMyListInput

data class UpdateMyListMutation(val input: NTB_UpdateMyListInput) : Mutation<UpdateMyListMutation.Data> {
  companion object {
    const val OPERATION_ID: String = "337df3def8bc344faa5436fb0629cb2239a6fc2b2c5602c53412d32ae870561a"

    const val OPERATION_NAME: String = "UpdateMyList"

    /**
     * ${'$'} puts a literal dollar sign in the text, since a bare $ would start a Kotlin string
     * template; the trailing ! makes the input variable required.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateMyList(${'$'}input: NTB_UpdateMyListInput!) { ntb_updateMyList(input: ${'$'}input) { updated } }"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole object, so the variables adapter reads input from it.
    UpdateMyListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateMyListMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation type, matching Data below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Mutation.type
  ).selections(UpdateMyListMutationSelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val ntb_updateMyList: Ntb_updateMyList
  ) : Mutation.Data

  /**
   * Holds only updated, the single field the document selects.
   */
  data class Ntb_updateMyList(
    val updated: Boolean
  )
}
