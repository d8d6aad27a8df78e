/*
 * Describes the GraphQL createMedia mutation for an Apollo Kotlin client. The client sends the
 * single required input through the generated variables adapter in serializeVariables. It reads
 * the reply through the adapter that adapter() returns. The result is Data, whose nullable
 * ntb_createMedia holds only the created id. The query text, name and id all come from the
 * companion constants.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.CreateMediaMutation_ResponseAdapter
import no.priteria.nrkut.adapter.CreateMediaMutation_VariablesAdapter
import no.priteria.nrkut.selections.CreateMediaMutationSelections
import no.priteria.nrkut.type.NTB_CreateMediaInput

data class CreateMediaMutation(
  val input: NTB_CreateMediaInput,
) : Mutation<CreateMediaMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    CreateMediaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter, which reads the response body
   * into Data.
   */
  override fun adapter(): Adapter<Data> = CreateMediaMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = no.priteria.nrkut.type.Mutation.type,
  ).selections(
      selections = CreateMediaMutationSelections.__root
  ).build()

  data class Data(
    val ntb_createMedia: Ntb_createMedia?,
  ) : Mutation.Data

  data class Ntb_createMedia(
    val id: Int,
  )

  companion object {
    /**
     * id() returns this fixed string. Nothing here derives it from OPERATION_DOCUMENT, so editing
     * the query text does not change it.
     */
    const val OPERATION_ID: String =
        "8887fc992241fa349ece09ca06be68ed7c5b179c3e20d845cbae1064a1f18095"

    const val OPERATION_NAME: String = "createMedia"

    val OPERATION_DOCUMENT: String =
        "mutation createMedia(${'$'}input: NTB_CreateMediaInput!) { ntb_createMedia(input: ${'$'}input) { id } }"
  }
}
