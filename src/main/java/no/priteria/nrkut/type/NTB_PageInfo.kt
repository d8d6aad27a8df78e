/*
 * Holds only the NTB_PageInfo schema object type descriptor, with no fields.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_PageInfo {
  companion object {
    val type = ObjectType.Builder("NTB_PageInfo").build()
  }
}
