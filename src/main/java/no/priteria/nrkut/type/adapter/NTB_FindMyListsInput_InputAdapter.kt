/*
 * Serializes an NTB_FindMyListsInput into the fields of a JSON object for a GraphQL request,
 * writing only properties wrapped in Optional.Present. The caller must open and close the object
 * itself, as the obj() wrappers used in these adapters do for nested values, so toJson emits just
 * name/value pairs. Reading the type is refused.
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
import no.priteria.nrkut.type.NTB_FindMyListsInput

object NTB_FindMyListsInput_InputAdapter : Adapter<NTB_FindMyListsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindMyListsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NTB_FindMyListsInput
  ) {
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // Present(null) writes "filters": null, while Absent omits the key entirely; a present list
      // has each element written as its own braced object.
      NTB_FindMyListsFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.pageOptions is Optional.Present) {
      writer.name("pageOptions")
      FindListsPageOptionsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageOptions)
    }
  }
}
