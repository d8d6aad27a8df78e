/*
 * Describes one GraphQL query for the Apollo client: the optional input is written out as the
 * $input variable, the fixed document requests ntb_compactData with three string lists, and the
 * response adapter parses the reply into Data.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.GetCompactDataQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetCompactDataQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetCompactDataQuerySelections
import no.priteria.nrkut.type.NTB_CompactDataInput

/**
 * Defaulting to Optional.Absent lets callers build the query without any input.
 */
data class GetCompactDataQuery(
  val input: Optional<NTB_CompactDataInput> = Optional.Absent
) : Query<GetCompactDataQuery.Data> {
  data class Data(
    val ntb_compactData: Ntb_compactData
  ) : Query.Data

  data class Ntb_compactData(
    val cabins: List<String>,
    val trips: List<String>,
    val pois: List<String>
  )

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The variables adapter receives this query object and writes its input field as the JSON
   * variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetCompactDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetCompactDataQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Query, with selections matching the three requested
   * lists.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
      .selections(GetCompactDataQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "e26d785cd1f30e21766353ef6b92c00293461cc7613dd602e5e3146eb3fee96d"

    // The ${'$'} form writes a literal dollar sign, so Kotlin does not read $input as string
    // interpolation.
    val OPERATION_DOCUMENT: String
      get() = "query GetCompactData(${'$'}input: NTB_CompactDataInput) { ntb_compactData(input: ${'$'}input) { cabins trips pois } }"

    const val OPERATION_NAME: String = "GetCompactData"
  }
}
