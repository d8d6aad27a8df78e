/*
 * Holds the Apollo ObjectType descriptor named NTB_UsersToConsentsData, built once.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_UsersToConsentsData {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_UsersToConsentsData").build()
  }
}
