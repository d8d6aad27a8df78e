/*
 * Describes the FindPoisNear GraphQL read as a value the Apollo client can run. The three
 * constructor properties are its variables, and serializeVariables hands the whole object to the
 * variables adapter to write them. Responses come back through adapter(), which reads JSON into
 * the nested Data, Edge, Node, Medium and PageInfo classes that mirror the selection set in
 * OPERATION_DOCUMENT. rootField gives the same selections in compiled form.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.FindPoisNearQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindPoisNearQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindPoisNearQuerySelections
import no.priteria.nrkut.type.NTB_FindPoisInput
import no.priteria.nrkut.type.NTB_StatusEnum

/**
 * coordinates is the only required variable, matching [Float!]! in the document, and GraphQL Float
 * values are held as Double. The Absent defaults let input and distance stay unset, which is
 * distinct from Optional.Present(null).
 */
data class FindPoisNearQuery(
  val input: Optional<NTB_FindPoisInput?> = Optional.Absent,
  val distance: Optional<Double?> = Optional.Absent,
  val coordinates: List<Double>
) : Query<FindPoisNearQuery.Data> {
  public companion object {
    public const val OPERATION_ID: String =
        "a90f5c920da235bc67c17f38f603ccf88464551aa63b90b5c531c5fe52ea0ebf"

    public val OPERATION_DOCUMENT: String
      get() =
          "query FindPoisNear(${'$'}input: NTB_FindPoisInput, ${'$'}distance: Float, ${'$'}coordinates: [Float!]!) { ntb_findPoisNear(input: ${'$'}input, distance: ${'$'}distance, coordinates: ${'$'}coordinates) { totalCount edges { node { id name type geometry media { type uri status description license photographer email } } } pageInfo { endCursor hasNextPage } } }"

    public const val OPERATION_NAME: String = "FindPoisNear"
  }

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    FindPoisNearQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = FindPoisNearQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Query type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = no.priteria.nrkut.type.Query.type
  )
  .selections(FindPoisNearQuerySelections.__root)
  .build()

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public data class Data(
    public val ntb_findPoisNear: Ntb_findPoisNear
  ) : Query.Data

  /**
   * edges may be null, so callers must check for null before reading a node; each Edge in it is
   * non-null.
   */
  public data class Ntb_findPoisNear(
    public val totalCount: Int,
    public val edges: List<Edge>?,
    public val pageInfo: PageInfo
  )

  public data class Edge(
    public val node: Node
  )

  public data class Node(
    public val id: Int,
    public val name: String,
    public val type: String,
    public val geometry: Any?,
    public val media: List<Medium>?
  )

  public data class Medium(
    public val type: String,
    public val uri: String,
    public val status: NTB_StatusEnum,
    public val description: String?,
    public val license: String?,
    public val photographer: String?,
    public val email: String?
  )

  /**
   * The query takes no cursor variable, so nothing in this class passes endCursor back.
   */
  public data class PageInfo(
    public val endCursor: String?,
    public val hasNextPage: Boolean
  )
}
