/*
 * Asks a GraphQL server to add an item to a list and reads back whether it worked. The mutation
 * carries an input object that serializeVariables writes as the request variables, and document()
 * supplies the query text. The adapter from adapter() decodes the reply into Data, whose only
 * field holds a success flag. rootField() gives the same selection set rooted at the Mutation
 * type.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.AddItemToMyListMutation_ResponseAdapter
import no.priteria.nrkut.adapter.AddItemToMyListMutation_VariablesAdapter
import no.priteria.nrkut.selections.AddItemToMyListMutationSelections
import no.priteria.nrkut.type.NTB_AddItemToMyListInput

/**
 * AddItemToMyList
 */
data class AddItemToMyListMutation(
  val input: NTB_AddItemToMyListInput
) : Mutation<AddItemToMyListMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      AddItemToMyListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = AddItemToMyListMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {  
    return CompiledField.Builder(
        name = "data", 
        type = no.priteria.nrkut.type.Mutation.type
    ).selections(
        selections = AddItemToMyListMutationSelections.__root
    ).build()
  }
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val ntb_addItemToMyList: Ntb_addItemToMyList
  ) : Mutation.Data

  /**
   * The reply reports only success, so a caller learns nothing about the added item beyond this
   * flag.
   */
  data class Ntb_addItemToMyList(
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "041b23d17ff72400e481dad11b9ba65872d7ea533cffba17cea209ee73704a73"

    /**
     * Query text with a literal $input, escaped as \$ so Kotlin does not read it as a string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddItemToMyList(\$input: NTB_AddItemToMyListInput!) { ntb_addItemToMyList(input: \$input) { success } }"

    const val OPERATION_NAME: String = "AddItemToMyList"
  }
}
