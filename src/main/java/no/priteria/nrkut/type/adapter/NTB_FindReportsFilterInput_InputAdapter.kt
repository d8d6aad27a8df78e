/*
 * Writes an NTB_FindReportsFilterInput as JSON object fields, one per Optional.Present property,
 * in the fixed order of the checks in toJson. Every value goes through its filter type's adapter,
 * wrapped to allow null and to enclose non-null values in braces, while the and/or lists recurse
 * back into this adapter to combine nested filters. Nothing is read, since deserialization throws,
 * and the enclosing braces are left to the caller.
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
import no.priteria.nrkut.type.NTB_FindReportsFilterInput

object NTB_FindReportsFilterInput_InputAdapter : Adapter<NTB_FindReportsFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindReportsFilterInput {
    // Always throws, so this adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NTB_FindReportsFilterInput
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NTB_FilterStringExactInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      NTB_FilterStatusInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.groups is Optional.Present) {
      writer.name("groups")
      // groups and areas both use the connection-id filter adapter and differ only in the key
      // written.
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.groups)
    }
    if (value.areas is Optional.Present) {
      writer.name("areas")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.areas)
    }
    if (value.isActive is Optional.Present) {
      writer.name("isActive")
      NTB_FilterBooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.isActive)
    }
    if (value.and is Optional.Present) {
      writer.name("and")
      // Example: and = Present(listOf(f)), where f has only isActive present, yields "and":
      // [{"isActive": {...}}], while Present(null) yields "and": null.
      NTB_FindReportsFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.and)
    }
    if (value.or is Optional.Present) {
      writer.name("or")
      NTB_FindReportsFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.or)
    }
  }
}
