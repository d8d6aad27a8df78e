/*
 * Writes a check-in filter as JSON fields and skips every property that is Absent, so the server
 * sees only the criteria that were given. Each criterion goes to its own filter adapter wrapped in
 * obj(), which opens and closes a nested object. The and/or lists reuse this same adapter, so
 * nested filter trees are written recursively to whatever depth the value has. Keys are always
 * written in the fixed order below.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_FindCheckinsFilterInput

object NTB_FindCheckinsFilterInput_InputAdapter : Adapter<NTB_FindCheckinsFilterInput> {
  /**
   * Deserialization is unsupported because this type only travels from client to server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_FindCheckinsFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindCheckinsFilterInput,
  ) {
    // Checking Present before calling writer.name keeps a key from being written without a value,
    // which would leave the JSON malformed.
    if (value.id is Optional.Present) {
      writer.name("id")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.id)
    }
    if (value.entityId is Optional.Present) {
      writer.name("entityId")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.entityId)
    }
    if (value.date is Optional.Present) {
      writer.name("date")
      NTB_FilterDateRangeInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.date)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.comment is Optional.Present) {
      writer.name("comment")
      NTB_FilterStringFuzzyCaseInsensitiveNullInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.comment)
    }
    if (value.commentDisabled is Optional.Present) {
      writer.name("commentDisabled")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.commentDisabled)
    }
    // Each list element is written as its own object through this adapter. For example, and =
    // Present(listOf(a, b)) gives "and":[{...},{...}], and Present(null) gives "and":null.
    if (value.and is Optional.Present) {
      writer.name("and")
      NTB_FindCheckinsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.and)
    }
    if (value.or is Optional.Present) {
      writer.name("or")
      NTB_FindCheckinsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.or)
    }
  }
}
