/*
 * Shared ObjectType descriptor that carries only the GraphQL type name NTB_CabinOpeningHours.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_CabinOpeningHours {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_CabinOpeningHours").build()
  }

}
