/*
 * Serializes an NTB_FindPoisInput for a request by writing its filters list and its pageOptions
 * object as keys of an object the caller has already opened. Only properties wrapped in
 * Optional.Present are written, so an absent property leaves no key at all while a present null
 * becomes a JSON null.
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
import no.priteria.nrkut.type.NTB_FindPoisInput

object NTB_FindPoisInput_InputAdapter : Adapter<NTB_FindPoisInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindPoisInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NTB_FindPoisInput
  ) {
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // Each filter element is written by NTB_FindPoisFilterInput_InputAdapter inside its own
      // braces.
      NTB_FindPoisFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.pageOptions is Optional.Present) {
      writer.name("pageOptions")
      FindPoisPageOptionsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageOptions)
    }
  }
}
