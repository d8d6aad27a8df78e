/*
 * Defines a GraphQL mutation that asks the server field ntb_deleteMyCheckin to act on one integer
 * check-in id and reads back a success flag. Apollo calls serializeVariables to send input as
 * $input alongside the document text, then parses the reply through adapter() into Data.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.DeleteMyCheckinMutation_ResponseAdapter
import no.priteria.nrkut.adapter.DeleteMyCheckinMutation_VariablesAdapter
import no.priteria.nrkut.selections.DeleteMyCheckinMutationSelections

/**
 * Being a data class, two instances with equal input compare equal.
 */
data class DeleteMyCheckinMutation(
  val input: Int,
) : Mutation<DeleteMyCheckinMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's input under the name $input, which the document
    // declares as a non-null Int.
    DeleteMyCheckinMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteMyCheckinMutation_ResponseAdapter.Data.obj()

  /**
   * Gives the same selection set as OPERATION_DOCUMENT in compiled form, rooted at the schema's
   * Mutation type.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = no.priteria.nrkut.type.Mutation.type
      ).selections(DeleteMyCheckinMutationSelections.__root).build()

  data class Data(
    val ntb_deleteMyCheckin: Ntb_deleteMyCheckin,
  ) : Mutation.Data

  data class Ntb_deleteMyCheckin(
    val success: Boolean,
  )

  companion object {
    /**
     * id() returns this fixed string, which Apollo can send instead of the full document.
     */
    const val OPERATION_ID: String =
        "8d1a591adc28ec093f9758595371c0fca9453f631b2d4e99726e42f2de41b357"

    /**
     * The backslashes keep $input literal instead of starting a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String = "mutation DeleteMyCheckin(\$input: Int!) { ntb_deleteMyCheckin(checkinId: \$input) { success } }"

    const val OPERATION_NAME: String = "DeleteMyCheckin"
  }
}
