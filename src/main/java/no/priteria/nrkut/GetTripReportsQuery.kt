/*
 * Declares a GraphQL query for the Apollo Kotlin client that fetches the trip reports of one trip
 * by numeric id and returns them as nested immutable data classes. The query object supplies its
 * text, name and id, writes its one variable through the variables adapter, and leaves parsing to
 * the response adapter, which builds Data down through edges to each Node.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import no.priteria.nrkut.adapter.GetTripReportsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetTripReportsQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetTripReportsQuerySelections
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * The input value is sent as the $input variable, which the document passes on as tripId.
 */
data class GetTripReportsQuery(
        val input: Int
) : Query<GetTripReportsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetTripReportsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetTripReportsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema Query type, with the compiled selection
   * set attached.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
  .selections(GetTripReportsQuerySelections.__root)
  .build()

  data class Data(
    val ntb_getTripReports: Ntb_getTripReports
  ) : Query.Data

  data class Ntb_getTripReports(
    val edges: List<Edge>
  )

  data class Edge(
    val node: Node
  )

  /**
   * Fields typed Any hold custom scalars that have no mapped Kotlin type.
   */
  data class Node(
    val id: Int,
    val activeFrom: Any?,
    val activeTo: Any?,
    val description: String?,
    val name: String,
    val createdAt: Any,
    val groups: List<Group>?,
    val media: List<Medium>?,
    val areas: List<Area>?,
    val type: String,
    val status: NTB_StatusEnum
  )

  data class Group(
    val name: String
  )

  data class Medium(
    val id: Int,
    val uri: String,
    val description: String?,
    val photographer: String?
  )

  data class Area(
    val id: Int,
    val name: String
  )

  companion object {
    const val OPERATION_ID: String =
        "13f174ac2dc9b5efa724e17ed280640cb4e5a05f9f01537bb2d31bd6c6012183"

    const val OPERATION_NAME: String = "GetTripReports"

    /**
     * Each ${'$'} template writes a literal dollar sign, so the variable appears as $input in the
     * query text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetTripReports(${'$'}input: Int!) { ntb_getTripReports(tripId: ${'$'}input) { edges { node { id activeFrom activeTo description name createdAt groups { name } media { id uri description photographer } areas { id name } type status } } } }"
  }
}
