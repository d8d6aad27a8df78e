/*
 * Describes the RemoveConsent GraphQL mutation for an Apollo client. The instance carries one
 * NTB_RemoveConsentInput, which serializeVariables writes through the variables adapter as the
 * $input variable. The reply JSON is read by the response adapter into Data, whose nullable
 * ntb_removeConsent holds the removed flag and __typename. Because it is a data class, two
 * mutations with equal input are equal.
 */
package no.priteria.nrkut

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.adapter.RemoveConsentMutation_ResponseAdapter
import no.priteria.nrkut.adapter.RemoveConsentMutation_VariablesAdapter
import no.priteria.nrkut.selections.RemoveConsentMutationSelections
import no.priteria.nrkut.type.NTB_RemoveConsentInput

/**
 * GraphQL mutation for removing a user consent.
 */
data class RemoveConsentMutation(val input: NTB_RemoveConsentInput) : Mutation<RemoveConsentMutation.Data> {

    companion object {
        const val OPERATION_ID = "ec4bcbe1f802b82f9541787c7da50487ef359e881f29fd7843af4ab034dc2961"
        const val OPERATION_NAME = "RemoveConsent"

        /**
         * Declared as a getter, so the string is rebuilt on each read; the escaped dollar signs
         * keep Kotlin from treating $input as a string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation RemoveConsent(\$input: NTB_RemoveConsentInput!) { ntb_removeConsent(input: \$input) { removed __typename } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The document declares $input as non-null, so this constructor input is the only variable
        // sent.
        `RemoveConsentMutation_VariablesAdapter`.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = `RemoveConsentMutation_ResponseAdapter`.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = no.priteria.nrkut.type.Mutation.type
    ).selections(RemoveConsentMutationSelections.__root).build()

    /** 
    * The data from the RemoveConsentMutation.
    * @see ntb_removeConsent
    */
    data class Data (
            val ntb_removeConsent: Ntb_removeConsent?
    ) : Mutation.Data

    /** 
    * The data from the RemoveConsentMutation.
    * @see removed The boolean indicating if the consent has been removed
    * @see __typename    The GraphQL type name
    */
    data class Ntb_removeConsent (
            val removed: Boolean,
            val __typename: String
    )
}
