/*
 * Describes a GraphQL query for the Apollo client that sends one SearchAutoCompleteInput as $input
 * to ntb_search and reads back two lists of strings. The variables adapter writes the input, and
 * OPERATION_DOCUMENT holds the query text with an escaped dollar sign. The response adapter parses
 * the reply into Data, and rootField ties the generated selections to the schema's Query type.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.SearchAutoCompleteQuery_ResponseAdapter
import no.priteria.nrkut.adapter.SearchAutoCompleteQuery_VariablesAdapter
import no.priteria.nrkut.selections.SearchAutoCompleteQuerySelections
import no.priteria.nrkut.type.SearchAutoCompleteInput

/**
 * Auto suggestions
 */
data class SearchAutoCompleteQuery(
  val input: SearchAutoCompleteInput,
) : Query<SearchAutoCompleteQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      SearchAutoCompleteQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SearchAutoCompleteQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", no.priteria.nrkut.type.Query.type).selections(SearchAutoCompleteQuerySelections.__root).build()

  data class Data(
    val ntb_search: Ntb_search,
  ) : Query.Data

  /**
   * Both lists are non-null here, so a parsed reply always carries result and prioritizedResult,
   * though either may be empty.
   */
  data class Ntb_search(
    val result: List<String>,
    val prioritizedResult: List<String>,
  )

  companion object {
    const val OPERATION_ID: String =
        "2d87244ab10f9b6796f4652f131fbffd8181cbfc52b3ab0141a86974b00bba5f"

    const val OPERATION_NAME: String = "SearchAutoComplete"

    val OPERATION_DOCUMENT: String
      get() = "query SearchAutoComplete(${'$'}input: SearchAutoCompleteInput!) { ntb_search(input: ${'$'}input) { result prioritizedResult } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME
}
