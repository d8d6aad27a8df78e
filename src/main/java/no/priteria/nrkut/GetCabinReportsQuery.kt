/*
 * Describes a GraphQL query that fetches the reports for one cabin, passing the integer input as
 * the cabinId argument. The nested Data, Edge and Node classes mirror the selection set in
 * OPERATION_DOCUMENT, so a field added or removed in one must also change in the other and in the
 * response adapter. Apollo calls serializeVariables to send input, then adapter() to parse the
 * reply into Data.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import no.priteria.nrkut.adapter.GetCabinReportsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.GetCabinReportsQuery_VariablesAdapter
import no.priteria.nrkut.selections.GetCabinReportsQuerySelections
import no.priteria.nrkut.type.NTB_StatusEnum

data class GetCabinReportsQuery(
  val input: Int,
) : Query<GetCabinReportsQuery.Data> {
  data class Data(
    val ntb_getCabinReports: Ntb_getCabinReports,
  ) : Query.Data

  data class Ntb_getCabinReports(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * activeFrom, activeTo and createdAt are typed Any, so callers must check their runtime type
   * before use.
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
        "3b0b8dad1c5b5b4329493572397c7e387c289e386f5f04028a65a6eaf52f770e"

    /**
     * Writing ${'$'} yields a literal dollar sign, because a bare $input would be read as Kotlin
     * string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCabinReports(${'$'}input: Int!) { ntb_getCabinReports(cabinId: ${'$'}input) { edges { node { id activeFrom activeTo description name createdAt groups { name } media { id uri description photographer } areas { id name } type status } } } }"

    const val OPERATION_NAME: String = "GetCabinReports"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the input property as the $input variable that the document declares as Int!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetCabinReportsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetCabinReportsQuery_ResponseAdapter.Data.obj()

  /**
   * Binds the root data field of type Query to the selection tree, which must match the fields
   * named in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
  .selections(GetCabinReportsQuerySelections.__root)
  .build()
}
