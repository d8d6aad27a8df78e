package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A connection to a list of items.
 */
class NTB_FindReportsPayload {
  companion object {
    /**
     * Registers only the GraphQL type name; this class declares no fields.
     */
    val type: ObjectType = ObjectType.Builder("NTB_FindReportsPayload").build()
  }
}
