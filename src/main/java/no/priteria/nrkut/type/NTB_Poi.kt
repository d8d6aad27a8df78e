/*
 * Holds only the NTB_Poi schema object type descriptor, with no fields.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_Poi {
  companion object {
    val type = ObjectType.Builder("NTB_Poi").build()
  }
}
