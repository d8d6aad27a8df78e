/*
 * Shared ObjectType descriptor for the NTB_Checkin type, built once with the companion object.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_Checkin {
  
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NTB_Checkin").build()
  }

}
