/*
 * Object type descriptor that holds only the schema name NTB_AddConnectionPayload.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_AddConnectionPayload {
    companion object {
        val type: ObjectType = ObjectType.Builder("NTB_AddConnectionPayload").build()
    }
}
