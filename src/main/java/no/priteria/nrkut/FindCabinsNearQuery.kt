/*
 * Defines a GraphQL query that finds cabins near a set of coordinates, with an optional filter
 * input and search distance. Its variables are written to JSON by the variables adapter, and the
 * JSON response is read by the response adapter into nested data classes: Data, then
 * Ntb_findCabinsNear, then each Edge's Node and its Media list. The query text, name and id come
 * from constants in the companion object.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.FindCabinsNearQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindCabinsNearQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindCabinsNearQuerySelections
import no.priteria.nrkut.type.NTB_FindCabinsInput
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * input and distance default to Optional.Absent, so they are left out of the variables unless set.
 * coordinates has no default and must always be given, matching the non-null [Float!]! list in the
 * document.
 */
data class FindCabinsNearQuery(
  val input: Optional<NTB_FindCabinsInput?> = Optional.Absent,
  val distance: Optional<Double?> = Optional.Absent,
  val coordinates: List<Double>,
) : Query<FindCabinsNearQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes input, distance and coordinates of this instance as the request's variables object.
    FindCabinsNearQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the response JSON object into Data, following the same field layout as the query text.
   */
  override fun adapter(): Adapter<Data> = FindCabinsNearQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data, typed as the schema's Query type and carrying this
   * operation's selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
      .selections(selections = FindCabinsNearQuerySelections.__root)
      .build()

  data class Data(
    val ntb_findCabinsNear: Ntb_findCabinsNear,
  ) : Query.Data

  data class Ntb_findCabinsNear(
    val totalCount: Int,
    val edges: List<Edge>?,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val node: Node,
  )

  data class Node(
    val id: Int,
    val status: NTB_StatusEnum,
    val name: String,
    val serviceLevel: String?,
    val dntCabin: Boolean,
    val geometry: Any?,
    @Deprecated(message = "Replaced by serviceStatusToday")
    val bedsToday: Int?,
    val media: List<Medium>?,
  )

  data class Medium(
    val type: String,
    val uri: String,
    val status: NTB_StatusEnum,
    val description: String?,
    val license: String?,
    val photographer: String?,
    val email: String?,
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "75931b93158a3f0fc8f448c2d9c36de22491f114f24d3be2b50d631e7b1f0217"

    /**
     * Each ${"$"} expands to a literal dollar sign, so the text sent holds $input, $distance and
     * $coordinates as GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindCabinsNear(${"$"}input: NTB_FindCabinsInput, ${"$"}distance: Float, ${"$"}coordinates: [Float!]!) { ntb_findCabinsNear(input: ${"$"}input, distance: ${"$"}distance, coordinates: ${"$"}coordinates) { totalCount edges { node { id status name serviceLevel dntCabin geometry bedsToday media { type uri status description license photographer email } } } pageInfo { endCursor hasNextPage } } }"

    const val OPERATION_NAME: String = "FindCabinsNear"
  }
}
