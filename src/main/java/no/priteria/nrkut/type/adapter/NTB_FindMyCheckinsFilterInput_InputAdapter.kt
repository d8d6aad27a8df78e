/*
 * Writes this filter as JSON fields. id, entityId and date go through their own filter adapters,
 * while the and/or lists go through the check-in filter adapter. Nested entries can therefore
 * carry criteria such as userId or comment, which the top level of this type does not write.
 * Absent properties are skipped, and the caller supplies the object braces.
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
import no.priteria.nrkut.type.NTB_FindMyCheckinsFilterInput

object NTB_FindMyCheckinsFilterInput_InputAdapter : Adapter<NTB_FindMyCheckinsFilterInput> {
  /**
   * Only serialization is supported, so decoding throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_FindMyCheckinsFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindMyCheckinsFilterInput,
  ) {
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
    // The elements here are NTB_FindCheckinsFilterInput values, not this type, and each is written
    // as its own object. For example, Present(listOf(a)) gives "and":[{...}].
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
