/*
 * Defines one GraphQL query for the caller's trips, bundling its text, name and identifier with
 * adapters that write the optional input variable and read the reply into nested data classes. The
 * runtime sends the operation using id, document and name, writes variables through
 * serializeVariables, and parses the JSON reply through adapter into Data. Data mirrors the
 * selection set: a total count, edges that each hold a node, and page info.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.FindMyTripsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindMyTripsQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindMyTripsQuerySelections
import no.priteria.nrkut.type.NTB_FindTripsInput
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * input defaults to Optional.Absent, so a query built with no arguments carries no input value.
 */
data class FindMyTripsQuery(
  val input: Optional<NTB_FindTripsInput> = Optional.Absent,
) : Query<FindMyTripsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
      "76085fc7b1070fa48f599d21713957634d51c5d4e449e3be1f1492e9a7a0eac5"
    const val OPERATION_NAME: String = "FindMyTrips"
    /**
     * ${'$'} yields a literal dollar sign, which keeps Kotlin from reading $input as a string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query FindMyTrips(${'$'}input: NTB_FindTripsInput) { ntb_findMyTrips(input: ${'$'}input) { totalCount edges { node { id name activityType description distance startPointGeometry activityType elevationMax elevationGain updatedAt geometry status elevationGain owner { id username } } } pageInfo { endCursor hasNextPage } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which reads input from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FindMyTripsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindMyTripsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selection tree at a field named data of the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type,
  ).selections(FindMyTripsQuerySelections.__root).build()

  data class Data(
    val ntb_findMyTrips: Ntb_findMyTrips,
  ) : Query.Data

  /**
   * Result of ntb_findMyTrips
   */
  data class Ntb_findMyTrips(
    val totalCount: Int,
    val edges: List<Edge>?,
    val pageInfo: PageInfo,
  )

  /**
   * Each edge wraps exactly one non-null node.
   */
  data class Edge(
    val node: Node,
  )

  /**
   * startPointGeometry, updatedAt and geometry are typed Any, and updatedAt is the only one of
   * them that is never null.
   */
  data class Node(
    val id: Int,
    val name: String,
    val activityType: String?,
    val description: String?,
    val distance: Int?,
    val startPointGeometry: Any?,
    val elevationMax: Int?,
    val elevationGain: Int?,
    val updatedAt: Any,
    val geometry: Any?,
    val status: NTB_StatusEnum,
    val owner: Owner?,
  )

  data class Owner(
    val id: Int,
    val username: String?,
  )

  /**
   * hasNextPage reports whether more results follow endCursor.
   */
  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
  )
}
