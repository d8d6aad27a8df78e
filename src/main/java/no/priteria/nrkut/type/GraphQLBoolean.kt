/*
 * Binds the schema's Boolean scalar to the Kotlin type kotlin.Boolean.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
