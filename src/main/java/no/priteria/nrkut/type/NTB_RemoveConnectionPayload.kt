/*
 * Holds only the NTB_RemoveConnectionPayload schema object type descriptor, without fields.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_RemoveConnectionPayload {
  companion object {
    val type = ObjectType.Builder("NTB_RemoveConnectionPayload").build()
  }
}
