/*
 * Defines a GraphQL query that fetches the reports for one route, with its variable and the typed
 * shape of the reply. The Apollo runtime takes the document, name and id from the query class. It
 * writes `input` through the variables adapter and reads the reply through the response adapter
 * into nested classes, from Data down through Ntb_getRouteReports and Edge to Node. rootField
 * links the schema's Query type to the generated selections.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.GetRouteReportsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetRouteReportsQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetRouteReportsQuerySelections
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * `input` is sent as `$input` and passed to the server as `routeId`. The document declares it
 * `Int!`, so it can't be null.
 */
data class GetRouteReportsQuery(
  val input: Int,
) : Query<GetRouteReportsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetRouteReportsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<GetRouteReportsQuery.Data> =
      GetRouteReportsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = no.priteria.nrkut.type.Query.type
  )
      .selections(GetRouteReportsQuerySelections.__root)
      .build()

  data class Data(
    val ntb_getRouteReports: Ntb_getRouteReports,
  ) : Query.Data

  data class Ntb_getRouteReports(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * The fields mirror the node selection in OPERATION_DOCUMENT. activeFrom, activeTo and createdAt
   * are typed Any, so callers must check their runtime type before use.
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
    val status: NTB_StatusEnum,
  )

  data class Group(
    val name: String,
  )

  data class Medium(
    val id: Int,
    val uri: String,
    val description: String?,
    val photographer: String?,
  )

  data class Area(
    val id: Int,
    val name: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "3c7423daf726801fadac8a4f830d232171a48dd1dd52e1e475c992c5521da4af"

    /**
     * `${'$'}` puts a literal dollar sign before `input` inside the Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetRouteReports(${'$'}input: Int!) { ntb_getRouteReports(routeId: ${'$'}input) { edges { node { id activeFrom activeTo description name createdAt groups { name } media { id uri description photographer } areas { id name } type status } } } }"

    const val OPERATION_NAME: String = "GetRouteReports"
  }
}
