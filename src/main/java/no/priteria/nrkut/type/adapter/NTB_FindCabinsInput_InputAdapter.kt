/*
 * Serializes a cabin search input into a GraphQL variables JSON object, writing only the fields
 * that are set. The caller opens and closes the surrounding object, for example through obj(),
 * because toJson writes only the name and value pairs.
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
import no.priteria.nrkut.type.NTB_FindCabinsInput

object NTB_FindCabinsInput_InputAdapter : Adapter<NTB_FindCabinsInput> {
  /**
   * Input types are only ever sent to the server, so reading one back is rejected.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_FindCabinsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_FindCabinsInput,
  ) {
    // An Absent filters leaves the key out entirely, while Present(null) writes "filters": null.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      NTB_FindCabinsFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.pageOptions is Optional.Present) {
      writer.name("pageOptions")
      FindCabinsPageOptionsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.pageOptions)
    }
  }
}
