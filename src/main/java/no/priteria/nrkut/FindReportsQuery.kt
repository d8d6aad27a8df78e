/*
 * Defines a GraphQL query that fetches one page of reports, each with its areas, groups and media.
 * The class supplies the operation id, name and text, and writes its single optional input
 * variable through a variables adapter. A response adapter parses the reply into the nested data
 * classes below. Each page carries a totalCount and a pageInfo cursor.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.FindReportsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindReportsQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindReportsQuerySelections
import no.priteria.nrkut.type.NTB_FindReportsInput
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * The input defaults to Optional.Absent, which Apollo keeps distinct from Optional.Present(null),
 * so an unset input and an explicit null are different values.
 */
data class FindReportsQuery(
  val input: Optional<NTB_FindReportsInput?> = Optional.Absent
) : Query<FindReportsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The generated adapter reads the variables from this instance, so input is the only source of
   * the variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FindReportsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FindReportsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data over the schema Query type, using the selection tree
   * generated for this operation.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = no.priteria.nrkut.type.Query.type).selections(FindReportsQuerySelections.__root).build()

  data class Data(
    val ntb_findReports: Ntb_findReports
  ) : Query.Data

  /**
   * The edges list may be null, so callers must handle that before reading a node; its entries
   * are never null.
   */
  data class Ntb_findReports(
    val totalCount: Int,
    val edges: List<Edge>?,
    val pageInfo: PageInfo
  )

  data class Edge(
    val node: Node
  )

  /**
   * The fields activeFrom, activeTo and updatedAt are typed Any, so callers must cast them. The
   * lists areas, groups and media may each be null.
   */
  data class Node(
    val activeFrom: Any?,
    val activeTo: Any?,
    val status: NTB_StatusEnum,
    val type: String,
    val description: String?,
    val updatedBy: String?,
    val updatedAt: Any,
    val areas: List<Area>?,
    val groups: List<Group>?,
    val media: List<Medium>?
  )

  data class Area(
    val id: Int,
    val name: String,
    val url: String?,
    val type: String
  )

  data class Group(
    val id: Int,
    val url: String?,
    val name: String,
    val logoMedia: LogoMedia?
  )

  data class LogoMedia(
    val uri: String?
  )

  data class Medium(
    val createdAt: Any,
    val description: String?,
    val email: String?,
    val id: Int,
    val license: String?,
    val photographer: String?,
    val status: NTB_StatusEnum,
    val type: String,
    val updatedAt: Any,
    val uri: String
  )

  /**
   * hasNextPage tells whether more edges follow endCursor, which may itself be null.
   */
  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  companion object {
    const val OPERATION_ID: String = "9735eeda419271d57c1ad4bd0d2edde18bb599496950ec69d23eff37beb38391"

    /**
     * The dollar sign is concatenated on its own so that Kotlin does not read $input as a string
     * template. The selection set here must match the data classes above field for field.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindReports($" + "input: NTB_FindReportsInput) { ntb_findReports(input: $" + "input) { totalCount edges { node { activeFrom activeTo status type description updatedBy updatedAt areas { id name url type } groups { id url name logoMedia { uri } } media { createdAt description email id license photographer status type updatedAt uri } } } pageInfo { endCursor hasNextPage } } }"

    /**
     * This value matches the operation name written in the document text.
     */
    const val OPERATION_NAME: String = "FindReports"
  }
}
