/*
 * Describes the FollowList GraphQL mutation for an Apollo client, carrying the id of the list to
 * follow. The client takes the persisted-query id, the query text and the operation name from the
 * companion constants. It writes the $id variable through FollowListMutation_VariablesAdapter and
 * parses the reply into Data through FollowListMutation_ResponseAdapter. The reply holds only a
 * success flag.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.FollowListMutation_ResponseAdapter
import no.priteria.nrkut.adapter.FollowListMutation_VariablesAdapter
import no.priteria.nrkut.selections.FollowListMutationSelections

/**
 * The id is sent as the listId argument, and the response carries only a success flag.
 */
data class FollowListMutation(
  val id: Int,
) : Mutation<FollowListMutation.Data> {
  /**
   * This hash stands in for OPERATION_DOCUMENT when the operation is sent by id, so the two must
   * be changed together.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = FollowListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FollowListMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Mutation.type
  )
    .selections(FollowListMutationSelections.__root)
    .build()

  data class Data(
    val ntb_followList: Ntb_followList,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class Ntb_followList(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "3ff19463c3164637a77aed57aff460f6545d3e384de4d72a4a1154c1c3a25386"

    /**
     * The backslash keeps Kotlin from reading $id as string interpolation, so the GraphQL variable
     * reaches the server exactly as written.
     */
    val OPERATION_DOCUMENT: String = "mutation FollowList(\$id: Int!) { ntb_followList(listId: \$id) { success } }"

    const val OPERATION_NAME: String = "FollowList"
  }
}
