/*
 * Shared ObjectType descriptor that carries only the GraphQL type name NTB_CheckinMedia.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_CheckinMedia {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_CheckinMedia").build()
  }

}
