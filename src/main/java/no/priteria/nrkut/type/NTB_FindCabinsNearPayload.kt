package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The payload for returning information about the found cabins.
 */
class NTB_FindCabinsNearPayload {
  companion object {
    /**
     * Only the type name is set here; no fields are declared.
     */
    val type: ObjectType = ObjectType.Builder("NTB_FindCabinsNearPayload").build()
  }
}
