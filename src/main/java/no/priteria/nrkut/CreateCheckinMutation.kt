/*
 * Describes the GraphQL createCheckin mutation for an Apollo Kotlin client. It holds the one
 * required input and takes its query text, name and id from the companion constants. The generated
 * adapters write the variables and parse the reply. The client calls serializeVariables to send
 * the input, then uses adapter() to build Data. Data's nullable ntb_createCheckin holds the
 * entityId and id the server returned.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.CreateCheckinMutation_ResponseAdapter
import no.priteria.nrkut.adapter.CreateCheckinMutation_VariablesAdapter
import no.priteria.nrkut.selections.CreateCheckinMutationSelections
import no.priteria.nrkut.type.NTB_CreateCheckinInput

data class CreateCheckinMutation(
  val input: NTB_CreateCheckinInput,
) : Mutation<CreateCheckinMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance to the generated variables adapter, so the input property is the only
    // source of variable values.
    CreateCheckinMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateCheckinMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = no.priteria.nrkut.type.Mutation.type,
  ).selections(
      selections = CreateCheckinMutationSelections.__root
  ).build()

  data class Data(
    val ntb_createCheckin: Ntb_createCheckin?,
  ) : Mutation.Data

  data class Ntb_createCheckin(
    val entityId: Int,
    val id: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "4fa63285165b6b87ae5e95d3667138bc5f05b247020aafe01ce872612f4556a2"

    const val OPERATION_NAME: String = "createCheckin"

    /**
     * The ${'$'} template emits a literal dollar sign, so the text contains the GraphQL variable
     * $input and not a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation createCheckin(${'$'}input: NTB_CreateCheckinInput!) { ntb_createCheckin(input: ${'$'}input) { entityId id } }"
  }
}
