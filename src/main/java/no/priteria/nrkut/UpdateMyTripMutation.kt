/*
 * Describes the UpdateMyTrip GraphQL mutation for Apollo Kotlin. The instance carries the input,
 * serializeVariables writes it as request variables, and adapter() parses the JSON reply into
 * Data. document(), id() and name() hand back the companion constants, while rootField() supplies
 * the selection tree rooted at the response's data object.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.UpdateMyTripMutation_ResponseAdapter
import no.priteria.nrkut.adapter.UpdateMyTripMutation_VariablesAdapter
import no.priteria.nrkut.selections.UpdateMyTripMutationSelections
import no.priteria.nrkut.type.NTB_UpdateMyTripInput

data class UpdateMyTripMutation(val input: NTB_UpdateMyTripInput) : Mutation<UpdateMyTripMutation.Data> {
  companion object {
    const val OPERATION_ID: String = "a14f47bcb940380bf23e25788cbe557cf7165eb059b54e72f0155514d8bc0fa1"

    const val OPERATION_NAME: String = "UpdateMyTrip"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would open a Kotlin string template;
     * the ! marks the input variable as required.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateMyTrip(${'$'}input: NTB_UpdateMyTripInput!) { ntb_updateMyTrip(input: ${'$'}input) { updated } }"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter gets this object and reads input from it.
    UpdateMyTripMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateMyTripMutation_ResponseAdapter.Data.obj()

  /**
   * Rooted at "data" with the schema's Mutation type, mirroring Data below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Mutation.type
  ).selections(UpdateMyTripMutationSelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val ntb_updateMyTrip: Ntb_updateMyTrip
  ) : Mutation.Data

  /**
   * Carries only updated, the one field the document asks for.
   */
  data class Ntb_updateMyTrip(
    val updated: Boolean
  )
}
