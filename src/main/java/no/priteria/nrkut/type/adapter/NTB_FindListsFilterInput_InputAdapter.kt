/*
 * Writes a list filter as JSON name and value pairs, leaving out Absent properties and keeping
 * nulls that are Present. id, groupId, status and name each go through their own filter adapter
 * wrapped in obj(), so each becomes a nested object. The and/or lists recurse into this adapter to
 * build compound conditions, and the caller of toJson writes the enclosing braces.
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
import no.priteria.nrkut.type.NTB_FindListsFilterInput

object NTB_FindListsFilterInput_InputAdapter : Adapter<NTB_FindListsFilterInput> {
  /**
   * Reading is rejected because this input type is never returned by the server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_FindListsFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindListsFilterInput,
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      NTB_FilterIntExactInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.id)
    }
    // groupId uses the connection id filter, not the int exact filter that id uses.
    if (value.groupId is Optional.Present) {
      writer.name("groupId")
      NTB_FilterConnectionIdIntInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.groupId)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      NTB_FilterStatusInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.status)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NTB_FilterStringFuzzyCaseInsensitiveInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.name)
    }
    // and = Present(listOf(x)) with only x.name Present writes "and":[{"name":{...}}]. Nesting
    // goes as deep as the value does.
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
