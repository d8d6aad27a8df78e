/*
 * Serializes a check-in search request into JSON, writing the filters list and the page options
 * only when each is Present. The enclosing object braces come from the caller, and fromJson
 * refuses to run because this type is only ever sent.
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
import no.priteria.nrkut.type.NTB_FindCheckinsInput

object NTB_FindCheckinsInput_InputAdapter : Adapter<NTB_FindCheckinsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_FindCheckinsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindCheckinsInput,
  ) {
    // A filter list becomes a JSON array of objects, each written by the check-in filter adapter,
    // so filter fields that are Absent there are also left out.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      NTB_FindCheckinsFilterInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.pageOptions is Optional.Present) {
      writer.name("pageOptions")
      FindCheckinsPageOptionsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.pageOptions)
    }
  }
}
