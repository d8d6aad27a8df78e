/*
 * Exposes the guestbook check-in object type, built from defaults alone.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_GuestbookCheckin {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_GuestbookCheckin").build()
  }
}
