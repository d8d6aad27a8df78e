/*
 * Defines one GraphQL query that finds trips near a list of coordinates, for the Apollo Kotlin
 * client. The query object holds the variables and hands them to a generated variables adapter for
 * JSON output. The response is parsed by a response adapter into the nested Data,
 * Ntb_findTripsNear, Edge, Node, Medium and PageInfo classes. The client sends the document text,
 * or the operation id, together with those variables.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.FindTripsNearQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindTripsNearQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindTripsNearQuerySelections
import no.priteria.nrkut.type.NTB_FindTripsInput
import no.priteria.nrkut.type.NTB_GradingEnum
import no.priteria.nrkut.type.NTB_StatusEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "UNUSED_VARIABLE", "USELESS_CAST", "RedundantVisibilityModifier", "unused"
, "RedundantVisibilityModifier", "RedundantExplicitType", "CanBeVal", "CascadeIf", "RedundantSuspendModifier"
, "DEPRECATION", "PropertyName", "PackageDirectoryMismatch"
)
/**
 * Input and distance default to Optional.Absent, so they are left out of the variables unless set.
 * Optional.Present(null) sends an explicit null instead. Coordinates is required, matching the
 * non-null [Float!]! in the document.
 */
data class FindTripsNearQuery(
  val input: Optional<NTB_FindTripsInput?> = Optional.Absent,
  val distance: Optional<Double?> = Optional.Absent,
  val coordinates: List<Double>
) : Query<FindTripsNearQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FindTripsNearQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = FindTripsNearQuery_ResponseAdapter.Data.obj()

  /**
   * The root field pairs the top-level Query type with the generated selection tree, which mirrors
   * the fields requested in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
  .selections(selections = FindTripsNearQuerySelections.__root)
  .build()

  data class Data(
    val ntb_findTripsNear: Ntb_findTripsNear
  ) : Query.Data

  /**
   * Edges is nullable, so an empty result may arrive as null rather than as an empty list.
   */
  data class Ntb_findTripsNear(
    val totalCount: Int,
    val edges: List<Edge>?,
    val pageInfo: PageInfo
  )

  data class Edge(
    val node: Node
  )

  data class Node(
    val id: Int,
    val name: String,
    val distance: Int?,
    val activityType: String?,
    val grading: NTB_GradingEnum?,
    val startPointGeometry: Any?,
    val geometry: Any?,
    val media: List<Medium>?
  )

  data class Medium(
    val type: String,
    val uri: String,
    val status: NTB_StatusEnum,
    val description: String?,
    val license: String?,
    val photographer: String?,
    val email: String?
  )

  /**
   * When hasNextPage is true, endCursor marks where the current page stopped.
   */
  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "aef8267e26f8777fd10d199867bda06897dc5f8753d46a0872cad56d3caac4f0"

    /**
     * Each "$" sits at the end of a literal, so Kotlin never reads "$input" as a string template;
     * the text stays a GraphQL variable reference.
     */
    val OPERATION_DOCUMENT: String = "query FindTripsNear($" + "input: NTB_FindTripsInput, $" +
        "distance: Float, $" +
        "coordinates: [Float!]!) { ntb_findTripsNear(input: $" +
        "input, distance: $" +
        "distance, coordinates: $" +
        "coordinates) { totalCount edges { node { id name distance activityType grading startPointGeometry geometry media { type uri status description license photographer email } } } pageInfo { endCursor hasNextPage } } }"

    const val OPERATION_NAME: String = "FindTripsNear"
  }
}
