/*
 * Shared ObjectType descriptor that carries only the GraphQL type name NTB_CabinSuitableForItem.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_CabinSuitableForItem {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_CabinSuitableForItem").build()
  }

}
