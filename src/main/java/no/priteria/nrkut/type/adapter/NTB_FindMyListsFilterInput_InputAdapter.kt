/*
 * Writes a list filter made of boolean flags plus and/or combinators as JSON fields, skipping each
 * property that is Absent. The flags are written as bare JSON booleans or null through
 * NullableBooleanAdapter, without obj(). The and/or elements are NTB_FindListsFilterInput values
 * written as nested objects, so nested conditions use id, groupId, status and name rather than
 * these flags.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_FindMyListsFilterInput

object NTB_FindMyListsFilterInput_InputAdapter : Adapter<NTB_FindMyListsFilterInput> {
  /**
   * Decoding is refused because this type is only sent to the server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_FindMyListsFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindMyListsFilterInput,
  ) {
    // isOwner = Present(true) writes "isOwner":true, Present(null) writes null, and Absent writes
    // nothing.
    if (value.isOwner is Optional.Present) {
      writer.name("isOwner")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isOwner)
    }
    if (value.isFollowing is Optional.Present) {
      writer.name("isFollowing")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isFollowing)
    }
    if (value.and is Optional.Present) {
      writer.name("and")
      NTB_FindListsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.and)
    }
    if (value.or is Optional.Present) {
      writer.name("or")
      NTB_FindListsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.or)
    }
  }
}
