/*
 * Holds only the Apollo type descriptor for the NTB_FindCabinsNearEdge GraphQL object, built
 * without fields.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindCabinsNearEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindCabinsNearEdge").build()
  }
}
