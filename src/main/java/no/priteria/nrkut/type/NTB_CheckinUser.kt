/*
 * Shared ObjectType descriptor that carries only the GraphQL type name NTB_CheckinUser.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_CheckinUser {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_CheckinUser").build()
  }

}
