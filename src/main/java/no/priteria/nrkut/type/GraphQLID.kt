/*
 * Carries the ID scalar as kotlin.String, the same type as String.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
