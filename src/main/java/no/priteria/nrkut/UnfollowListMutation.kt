/*
 * Defines the UnfollowList GraphQL mutation for the Apollo runtime. An instance carries the list
 * id, and serializeVariables writes it as $id. The response adapter parses the reply into Data,
 * whose only field reports success. rootField binds the selection set to the schema's Mutation
 * type, so the runtime reads the result under the "data" field.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.UnfollowListMutation_ResponseAdapter
import no.priteria.nrkut.adapter.UnfollowListMutation_VariablesAdapter
import no.priteria.nrkut.selections.UnfollowListMutationSelections

data class UnfollowListMutation(
  val id: Int,
) : Mutation<UnfollowListMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which reads id from this instance; the document
   * declares $id as Int!, so it must always be sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = UnfollowListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UnfollowListMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Mutation.type
  )
    .selections(UnfollowListMutationSelections.__root)
    .build()

  data class Data(
    val ntb_unfollowList: Ntb_unfollowList,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class Ntb_unfollowList(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "a9d4921128f400bda93b143d051e2bfbbdb423cfc0deb6d0eadd342e97fec1b1"

    /**
     * The backslashes escape the dollar signs, so Kotlin keeps $id literal instead of
     * interpolating it.
     */
    val OPERATION_DOCUMENT: String = "mutation UnfollowList(\$id: Int!) { ntb_unfollowList(listId: \$id) { success } }"

    const val OPERATION_NAME: String = "UnfollowList"
  }
}
