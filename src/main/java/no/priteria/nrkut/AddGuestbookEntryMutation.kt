/*
 * Sends one guestbook entry to a GraphQL server and reads back the created entry. The caller
 * builds the mutation with an input object. The client takes the query text from document(),
 * writes the variables through serializeVariables, and decodes the reply with the adapter from
 * adapter() into Data, whose single field carries id, entityId and comment. rootField() describes
 * the same selection set, rooted at the Mutation type, for code that walks the response field by
 * field.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.AddGuestbookEntryMutation_ResponseAdapter
import no.priteria.nrkut.adapter.AddGuestbookEntryMutation_VariablesAdapter
import no.priteria.nrkut.selections.AddGuestbookEntryMutationSelections
import no.priteria.nrkut.type.NTB_AddGuestbookEntryInput

/**
 * AddGuestbookEntry
 */
data class AddGuestbookEntryMutation(
  val input: NTB_AddGuestbookEntryInput
) : Mutation<AddGuestbookEntryMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      AddGuestbookEntryMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddGuestbookEntryMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {  
    return CompiledField.Builder(
        name = "data", 
        type = no.priteria.nrkut.type.Mutation.type
    ).selections(
        selections = AddGuestbookEntryMutationSelections.__root
    ).build()
  }
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * @param ntb_addGuestbookEntry Use ntb_updateMyCheckin instead
   */
  data class Data(
    @Deprecated("Use ntb_updateMyCheckin instead")
    val ntb_addGuestbookEntry: Ntb_addGuestbookEntry
  ) : Mutation.Data

  /**
   * Only comment may be null here; id and entityId are declared as non-null Ints.
   */
  data class Ntb_addGuestbookEntry(
    val id: Int,
    val entityId: Int,
    val comment: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "06ecc7f676f57f2f93322cd3294412fbb9dc5c1d5a776ad2717b01ffc2e4d3cf"

    /**
     * A getter that returns the query text; the \$ escapes keep $input literal so Kotlin does not
     * read it as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddGuestbookEntry(\$input: NTB_AddGuestbookEntryInput!) { ntb_addGuestbookEntry(input: \$input) { id entityId comment } }"

    const val OPERATION_NAME: String = "AddGuestbookEntry"
  }
}
