/*
 * Registers the Int scalar with kotlin.Int as its Kotlin type.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
