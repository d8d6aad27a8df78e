/*
 * Holds the schema object type named NTB_Report as one shared companion value.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_Report {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_Report").build()
  }
}
