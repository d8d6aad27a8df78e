/*
 * Defines a GraphQL query, for the Apollo Kotlin client, that sends an optional
 * NTB_FindMyCheckinsInput as $input and returns a page of check-ins. serializeVariables writes
 * that input through the variables adapter. adapter() parses the response into the nested Data
 * classes. rootField links the generated selections to the schema's Query type. Each result holds
 * edges of check-in nodes, paging info and a total count.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.FindMyCheckinsQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindMyCheckinsQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindMyCheckinsQuerySelections
import no.priteria.nrkut.type.NTB_FindMyCheckinsInput

/**
 * input defaults to Optional.Absent, so Apollo omits the variable from the request rather than
 * sending an explicit null.
 */
data class FindMyCheckinsQuery(
  val input: Optional<NTB_FindMyCheckinsInput?> = Optional.Absent
) : Query<FindMyCheckinsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FindMyCheckinsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindMyCheckinsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = no.priteria.nrkut.type.Query.type
  ).selections(FindMyCheckinsQuerySelections.__root).build()

  data class Data(
    val ntb_findMyCheckins: Ntb_findMyCheckins
  ) : Query.Data

  /**
   * The edges list may be null, so callers must handle that case; its entries are never null.
   */
  data class Ntb_findMyCheckins(
    val edges: List<Edge>?,
    val pageInfo: PageInfo,
    val totalCount: Int
  )

  data class Edge(
    val node: Node
  )

  /**
   * date is typed Any, so callers must cast it to whatever type the response carries.
   */
  data class Node(
    val entityId: Int,
    val date: Any,
    val userId: Int?,
    val id: Int,
    val comment: String?,
    val media: Media?,
    val entity: Entity?
  )

  data class Media(
    val uri: String
  )

  /**
   * Apollo fills an on* field only when __typename matches that fragment's type, so each field may
   * be null.
   */
  data class Entity(
    /**
     *  the name of the object type of the current object
     */
    val __typename: String,
    val onNTB_Cabin: OnNTB_Cabin?,
    val onNTB_Poi: OnNTB_Poi?,
    val onNTB_Route: OnNTB_Route?
  )

  data class OnNTB_Cabin(
    val id: Int,
    val name: String
  )

  data class OnNTB_Poi(
    val id: Int,
    val name: String
  )

  data class OnNTB_Route(
    val id: Int,
    val name: String
  )

  /**
   * endCursor is null-able, and hasNextPage tells whether another page follows.
   */
  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  companion object {
    /**
     * id() returns this fixed hash, which can identify the operation instead of sending the full
     * document.
     */
    const val OPERATION_ID: String =
        "08056578940f481571ffa567ddedd8a3d2de37cbe1e8e8a02c2098bb90510ebc"

    /**
     * Each ${'$'} keeps a literal dollar sign in the GraphQL text.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query findMyCheckins(${'$'}input: NTB_FindMyCheckinsInput) { ntb_findMyCheckins(input: ${'$'}input) { edges { node { entityId date userId id comment media { uri } entity { __typename ... on NTB_Cabin { id name } ... on NTB_Poi { id name } ... on NTB_Cabin { id name } ... on NTB_Route { id name } } } } pageInfo { endCursor hasNextPage } totalCount } }"

    const val OPERATION_NAME: String = "findMyCheckins"
  }
}
