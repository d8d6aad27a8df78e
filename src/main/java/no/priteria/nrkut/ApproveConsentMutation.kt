/*
 * Sends a consent approval to a GraphQL server and reads back whether it was added.
 * serializeVariables writes the input object as the request variables, and document() gives the
 * query text. The adapter from adapter() turns the reply into Data. rootField() describes the
 * selected fields under the Mutation type.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import no.priteria.nrkut.adapter.ApproveConsentMutation_ResponseAdapter
import no.priteria.nrkut.adapter.ApproveConsentMutation_VariablesAdapter
import no.priteria.nrkut.selections.ApproveConsentMutationSelections
import no.priteria.nrkut.type.NTB_ApproveConsentInput

/**
 * Approves consent.
 */
data class ApproveConsentMutation(
  val input: NTB_ApproveConsentInput
) : Mutation<ApproveConsentMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      ApproveConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ApproveConsentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {  
    return CompiledField.Builder(
        name = "data", 
        type = no.priteria.nrkut.type.Mutation.type
    ).selections(
        selections = ApproveConsentMutationSelections.__root
    ).build()
  }
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The field is nullable, so Data can hold null when the reply carries no approval result;
   * callers must check for null before reading added.
   */
  data class Data(
    val ntb_approveConsent: Ntb_approveConsent?
  ) : Mutation.Data

  /**
   * __typename is selected in the query text, so the reply names the object's GraphQL type
   * alongside the added flag.
   */
  data class Ntb_approveConsent(
    val added: Boolean,
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String =
        "b288b8f0e236a9ca16e4be10d56247fbdd73cf7b778122f10ae7d50cf762a2e7"

    val OPERATION_DOCUMENT: String
      get() = "mutation ApproveConsent(\$input: NTB_ApproveConsentInput!) { ntb_approveConsent(input: \$input) { added __typename } }"

    const val OPERATION_NAME: String = "ApproveConsent"
  }
}
