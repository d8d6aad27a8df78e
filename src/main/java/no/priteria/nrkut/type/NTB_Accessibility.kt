/*
 * Object type descriptor that holds only the schema name NTB_Accessibility.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_Accessibility {
    companion object {
        val type: ObjectType = ObjectType.Builder("NTB_Accessibility").build()
    }
}
