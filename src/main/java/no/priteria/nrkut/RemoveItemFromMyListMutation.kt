/*
 * Describes a GraphQL mutation for the Apollo client that sends one NTB_RemoveItemFromMyListInput
 * as the $input variable and reads back whether the server reports success. The variables adapter
 * writes the input into the request, and OPERATION_DOCUMENT supplies the operation text. The
 * response adapter parses the reply into Data, whose only field wraps the success flag. rootField
 * links the generated selections to the schema's Mutation type.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.RemoveItemFromMyListMutation_ResponseAdapter
import no.priteria.nrkut.adapter.RemoveItemFromMyListMutation_VariablesAdapter
import no.priteria.nrkut.selections.RemoveItemFromMyListMutationSelections
import no.priteria.nrkut.type.NTB_RemoveItemFromMyListInput

/**
 * Delete element from list
 */
data class RemoveItemFromMyListMutation(
  val input: NTB_RemoveItemFromMyListInput,
) : Mutation<RemoveItemFromMyListMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      RemoveItemFromMyListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = RemoveItemFromMyListMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", no.priteria.nrkut.type.Mutation.type).selections(RemoveItemFromMyListMutationSelections.__root).build()

  data class Data(
    val ntb_removeItemFromMyList: Ntb_removeItemFromMyList,
  ) : Mutation.Data

  data class Ntb_removeItemFromMyList(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "a5ab7095d267f69743997551f2b3579fa2095112bd1ed4fb130fc477c93a7a3f"

    const val OPERATION_NAME: String = "RemoveItemFromMyList"

    /**
     * The ${'$'} template emits a literal dollar sign, so $input reaches the server as a GraphQL
     * variable rather than being read as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveItemFromMyList(${'$'}input: NTB_RemoveItemFromMyListInput!) { ntb_removeItemFromMyList(input: ${'$'}input) { success } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME
}
