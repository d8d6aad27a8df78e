/*
 * Describes a GraphQL query that fetches reports for one point of interest, given its integer id,
 * in the form the Apollo Kotlin runtime runs. The runtime reads the operation text, id and name
 * from the companion object. It writes the single variable through the variables adapter. It
 * parses the reply through the response adapter into the nested Data, Edge and Node classes.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.GetPoiReportsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetPoiReportsQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetPoiReportsQuerySelections
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * input becomes the non-null $input variable, which the document passes on as poiId.
 */
data class GetPoiReportsQuery(
  val input: Int,
) : Query<GetPoiReportsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetPoiReportsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated response adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetPoiReportsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = no.priteria.nrkut.type.Query.type
    )
        .selections(GetPoiReportsQuerySelections.__root)
        .build()
  }

  data class Data(
    val ntb_getPoiReports: Ntb_getPoiReports,
  ) : Query.Data

  data class Ntb_getPoiReports(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * activeFrom, activeTo and createdAt carry no specific Kotlin type here, so callers must cast
   * them.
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
    /**
     * Identifies this exact document text, so it must change whenever OPERATION_DOCUMENT does.
     */
    const val OPERATION_ID: String = "e9b164b399657cbca3b33da176f306e65596fba815223e617266d6eb5322a202"

    /**
     * Written as ${'$'} because a bare $ would start a Kotlin string template; the selected fields
     * must match Node and the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPoiReports(${'$'}input: Int!) { ntb_getPoiReports(poiId: ${'$'}input) { edges { node { id activeFrom activeTo description name createdAt groups { name } media { id uri description photographer } areas { id name } type status } } } }"

    const val OPERATION_NAME: String = "GetPoiReports"
  }
}
