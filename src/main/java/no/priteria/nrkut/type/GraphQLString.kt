/*
 * Describes the String scalar, represented in Kotlin as kotlin.String.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
