/*
 * Shared ObjectType descriptor that carries only the GraphQL type name NTB_CompactDataPayload.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_CompactDataPayload {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_CompactDataPayload").build()
  }

}
