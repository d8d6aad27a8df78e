/*
 * Serializes an NTB_FindReportsInput into the fields of an object the caller has opened, writing
 * filters as a list of report filter objects and pageOptions as a single object. Properties are
 * emitted only when Optional.Present; a present null is written as JSON null, and an absent one is
 * omitted.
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
import no.priteria.nrkut.type.NTB_FindReportsInput

object NTB_FindReportsInput_InputAdapter : Adapter<NTB_FindReportsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindReportsInput {
    // Reading this type is rejected on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NTB_FindReportsInput
  ) {
    if (value.filters is Optional.Present) {
      writer.name("filters")
      NTB_FindReportsFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.pageOptions is Optional.Present) {
      writer.name("pageOptions")
      FindReportsPageOptionsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageOptions)
    }
  }
}
