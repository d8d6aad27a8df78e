/*
 * Defines a GraphQL query that sends a coordinate list and reads back a page of nearby lists with
 * their distances. The companion supplies the operation id, name and text. Coordinates go out
 * through the variables adapter, and the reply is parsed into the nested Data classes by the
 * response adapter.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.FindListsNearQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindListsNearQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindListsNearQuerySelections

/**
 * Fetches the lists closest to the coordinates given
 */
data class FindListsNearQuery(
  val coordinates: List<Double>,
) : Query<FindListsNearQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes this instance's coordinates as the operation's variables; the class does no JSON
    // writing of its own.
    FindListsNearQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that the reply's data object is read into Data.
   */
  public override fun adapter(): Adapter<Data> = FindListsNearQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
    .selections(FindListsNearQuerySelections.__root)
    .build()

  data class Data(
    val ntb_findListsNear: Ntb_findListsNear,
  ) : Query.Data

  data class Ntb_findListsNear(
    val pageInfo: PageInfo,
    val totalCount: Int,
    val edges: List<Edge>?,
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
  )

  data class Edge(
    val distance: Int,
    val node: Node,
  )

  data class Node(
    val id: Int,
    val name: String,
    val updatedAt: Any,
  )

  companion object {
    const val OPERATION_ID: String = "34a5e0fceb64c909bac8d8f328fb2bb86cbaf3191ca312c9e60aab44a0668298"

    const val OPERATION_NAME: String = "FindListsNear"

    val OPERATION_DOCUMENT: String =
        "query FindListsNear(${'$'}coordinates: [Float!]!) { ntb_findListsNear(coordinates: ${"$"}coordinates) { pageInfo { endCursor hasNextPage } totalCount edges { distance node { id name updatedAt } } } }"
  }
}
