/*
 * Describes the GraphQL CreateMyList mutation for an Apollo Kotlin client. One required input is
 * written by the generated variables adapter. The reply is parsed into Data by the response
 * adapter from adapter(). The nullable ntb_createMyList in Data holds the new list's id, name and
 * optional description. rootField() exposes the same selections under a root named data, typed as
 * the schema's Mutation.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.CreateMyListMutation_ResponseAdapter
import no.priteria.nrkut.adapter.CreateMyListMutation_VariablesAdapter
import no.priteria.nrkut.selections.CreateMyListMutationSelections
import no.priteria.nrkut.type.NTB_CreateMyListInput

data class CreateMyListMutation(
  val input: NTB_CreateMyListInput,
) : Mutation<CreateMyListMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    CreateMyListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateMyListMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data on the schema Mutation type, with this operation's selection
   * set attached. This gives the client a compiled description of every field the query requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = no.priteria.nrkut.type.Mutation.type,
  ).selections(
      selections = CreateMyListMutationSelections.__root
  ).build()

  data class Data(
    val ntb_createMyList: Ntb_createMyList?,
  ) : Mutation.Data

  /**
   * The name field is a non-null String in the parsed result, while description may be null, so
   * callers must handle a list that has no description.
   */
  data class Ntb_createMyList(
    val id: Int,
    val name: String,
    val description: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "58c87bb69896d5b5712017f254ee12ffe9a2ba075e319a236d94b3b48d17adb7"

    const val OPERATION_NAME: String = "CreateMyList"

    val OPERATION_DOCUMENT: String =
        "mutation CreateMyList(${'$'}input: NTB_CreateMyListInput!) { ntb_createMyList(input: ${'$'}input) { id name description } }"
  }
}
