/*
 * Describes the schema's Mutation object type by name, with no interfaces set.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
    companion object {
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
