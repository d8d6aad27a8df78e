/*
 * Serializes a trip search request, each key only when its Optional is Present. filters is written
 * as a list of nested filter objects through NTB_FindTripsFilterInput_InputAdapter, and
 * pageOptions as one object through FindTripsPageOptionsInput_InputAdapter.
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
import no.priteria.nrkut.type.NTB_FindTripsInput

object NTB_FindTripsInput_InputAdapter : Adapter<NTB_FindTripsInput> {
  /**
   * Always throws, because this type is only written and never read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_FindTripsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindTripsInput,
  ) {
    // A Present empty list writes "filters": [], which differs from Absent, which writes no key at
    // all.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      NTB_FindTripsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.pageOptions is Optional.Present) {
      writer.name("pageOptions")
      FindTripsPageOptionsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.pageOptions)
    }
  }
}
