/*
 * Shared ObjectType descriptor for NTB_Cabin, also reused as a member of the check-in union.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_Cabin {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_Cabin").build()
  }

}
