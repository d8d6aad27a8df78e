/*
 * Defines a GraphQL query that sends one input object and reads back a page of guestbook entries
 * for an entity. Apollo writes the input through the variables adapter, posts the document or its
 * id, and parses the JSON reply through the response adapter into the nested data classes below.
 * Apollo's cache reads the same selections from rootField.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.FindGuestbookEntriesForEntityQuery_ResponseAdapter
import no.priteria.nrkut.adapter.FindGuestbookEntriesForEntityQuery_VariablesAdapter
import no.priteria.nrkut.selections.FindGuestbookEntriesForEntityQuerySelections
import no.priteria.nrkut.type.NTB_FindGuestbookEntriesForEntityInput

/**
 * Equality and hashing cover only the input, so two queries with equal input compare equal.
 */
data class FindGuestbookEntriesForEntityQuery(
    val input: NTB_FindGuestbookEntriesForEntityInput,
) : Query<FindGuestbookEntriesForEntityQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Apollo can send this id in place of the document when persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FindGuestbookEntriesForEntityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      FindGuestbookEntriesForEntityQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" with the schema's Query type, so cached results are keyed under
   * it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
    .selections(FindGuestbookEntriesForEntityQuerySelections.__root)
    .build()

  data class Data(
    val ntb_findGuestbookEntriesForEntity: Ntb_findGuestbookEntriesForEntity,
  ) : Query.Data

  data class Ntb_findGuestbookEntriesForEntity(
    val edges: List<Edge>?,
    val pageInfo: PageInfo,
    val totalCount: Int,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * The date is typed Any, so callers must cast it before use.
   */
  data class Node(
    val id: Int,
    val date: Any,
    val comment: String,
    @Deprecated(message = "Replaced by user.username")
    val username: String?,
    val entityId: Int,
    val userId: Int?,
    val media: Media?,
    val user: User?,
  )

  data class Media(
    val uri: String,
  )

  data class User(
    val id: Int,
    val username: String?,
    val media: Media1?,
  )

  /**
   * Media1 matches the media nested under user, apart from the entry's own Media type.
   */
  data class Media1(
    val uri: String,
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "dfa5250b1ee6186b900095f5141bed6760bb304c95d9deb15ee5c0056c2923c0"

    /**
     * ${'$'} puts a literal dollar sign in the string, so Kotlin does not read $input as a
     * template.
     */
    val OPERATION_DOCUMENT: String =
        "query findGuestbookEntriesForEntity(${'$'}input: NTB_FindGuestbookEntriesForEntityInput!) { ntb_findGuestbookEntriesForEntity(input: ${'$'}input) { edges { node { id date comment username entityId userId media { uri } user { id username media { uri } } } } pageInfo { endCursor hasNextPage } totalCount } }"

    const val OPERATION_NAME: String = "findGuestbookEntriesForEntity"
  }
}
