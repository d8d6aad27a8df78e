/*
 * Serializes this check-in search request as JSON fields, writing filters and pageOptions only
 * when each is Present and leaving the enclosing braces to the caller. It shares the page options
 * adapter used by NTB_FindCheckinsInput but uses its own filter adapter for the list elements.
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
import no.priteria.nrkut.type.NTB_FindMyCheckinsInput

object NTB_FindMyCheckinsInput_InputAdapter : Adapter<NTB_FindMyCheckinsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_FindMyCheckinsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindMyCheckinsInput,
  ) {
    // Absent omits the key and Present(null) writes "filters": null. A Present list becomes an
    // array with one object per filter.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      NTB_FindMyCheckinsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.pageOptions is Optional.Present) {
      writer.name("pageOptions")
      FindCheckinsPageOptionsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.pageOptions)
    }
  }
}
