/*
 * Holds the schema object type named NTB_RouteDuration as one shared companion value.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_RouteDuration {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_RouteDuration").build()
  }
}
