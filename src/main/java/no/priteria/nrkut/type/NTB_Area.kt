/*
 * Shared ObjectType descriptor that carries only the GraphQL type name NTB_Area.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_Area {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_Area").build()
  }

}
