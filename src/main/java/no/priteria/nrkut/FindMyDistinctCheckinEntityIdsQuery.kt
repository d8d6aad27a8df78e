/*
 * Defines a GraphQL query without variables that returns a list of Ints from the
 * ntb_findMyDistinctCheckinEntityIdsResolver field. The class has no fields, so equality is
 * defined by class alone and every instance stands for the same operation. The reply is parsed
 * into Data by the generated response adapter.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.FindMyDistinctCheckinEntityIdsQuery_ResponseAdapter
import no.priteria.nrkut.selections.FindMyDistinctCheckinEntityIdsQuerySelections

class FindMyDistinctCheckinEntityIdsQuery : Query<FindMyDistinctCheckinEntityIdsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Left empty because the operation declares no variables, so nothing is written for them.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public override fun adapter(): Adapter<Data> =
      FindMyDistinctCheckinEntityIdsQuery_ResponseAdapter.Data.obj()

  /**
   * Any two instances of this class compare equal, since the query carries no state that could
   * differ.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashes by class, so equal instances share one hash code, as equals requires.
   */
  override fun hashCode(): Int = this::class.hashCode()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = no.priteria.nrkut.type.Query.type
  )
    .selections(FindMyDistinctCheckinEntityIdsQuerySelections.__root)
    .build()

  /**
   * Holds the resolver's result; neither the list nor its elements may be null.
   */
  data class Data(
    val ntb_findMyDistinctCheckinEntityIdsResolver: List<Int>,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "766b6a6f77060309d4ef0ce658c8347614caf0264a709c2ffef863f8bf3ee821"

    const val OPERATION_NAME: String = "FindMyDistinctCheckinEntityIds"

    val OPERATION_DOCUMENT: String =
        "query FindMyDistinctCheckinEntityIds { ntb_findMyDistinctCheckinEntityIdsResolver }"
  }
}
