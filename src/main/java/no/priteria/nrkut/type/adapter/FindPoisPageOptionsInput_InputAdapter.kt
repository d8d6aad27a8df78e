/*
 * Encodes a FindPoisPageOptionsInput as JSON name/value pairs for a request and rejects decoding.
 * Only fields wrapped in Optional.Present appear, always in the order limit, afterCursor,
 * orderByDirection, orderBy, and the object braces are left to the caller.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.FindPoisPageOptionsInput

object FindPoisPageOptionsInput_InputAdapter : Adapter<FindPoisPageOptionsInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindPoisPageOptionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FindPoisPageOptionsInput) {
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    // afterCursor is a nullable string, so Present("abc") writes "afterCursor": "abc" and
    // Present(null) writes "afterCursor": null.
    if (value.afterCursor is Optional.Present) {
      writer.name("afterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.afterCursor)
    }
    if (value.orderByDirection is Optional.Present) {
      writer.name("orderByDirection")
      NTB_OrderByDirectionEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderByDirection)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      // Both enum fields go through nullable() so that a Present(null) ordering value can be
      // written as a JSON null.
      NTB_FindPoisPageOptionsOrderByTypeEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderBy)
    }
  }
}
