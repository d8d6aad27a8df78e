/*
 * Binds the schema's Float scalar to the Kotlin type kotlin.Float.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
    companion object {
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }
}
