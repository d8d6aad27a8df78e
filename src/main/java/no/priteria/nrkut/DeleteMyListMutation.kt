/*
 * Defines a GraphQL mutation that passes one integer list id to the server field ntb_deleteMyList
 * and reads back its success flag. Variables go out through the variables adapter, and the reply
 * is parsed by adapter() into Data.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.DeleteMyListMutation_ResponseAdapter
import no.priteria.nrkut.adapter.DeleteMyListMutation_VariablesAdapter
import no.priteria.nrkut.selections.DeleteMyListMutationSelections

/**
 * The property id is the list id variable and is separate from the id() method, which returns
 * OPERATION_ID.
 */
data class DeleteMyListMutation(
  val id: Int,
) : Mutation<DeleteMyListMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the id property as the $id variable, which the document declares as a non-null Int.
    DeleteMyListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteMyListMutation_ResponseAdapter.Data.obj()

  /**
   * Mirrors the document's selections, rooted at the Mutation type.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = no.priteria.nrkut.type.Mutation.type
      ).selections(DeleteMyListMutationSelections.__root).build()

  data class Data(
    val ntb_deleteMyList: Ntb_deleteMyList,
  ) : Mutation.Data

  data class Ntb_deleteMyList(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "4ee0286fe425de069cb781488a9e6f5a3ae964465c0020892160d5125a063531"

    /**
     * The escaped dollar signs stop Kotlin from reading $id as a template.
     */
    val OPERATION_DOCUMENT: String = "mutation DeleteMyList(\$id: Int!) { ntb_deleteMyList(listId: \$id) { success } }"

    const val OPERATION_NAME: String = "DeleteMyList"
  }
}
