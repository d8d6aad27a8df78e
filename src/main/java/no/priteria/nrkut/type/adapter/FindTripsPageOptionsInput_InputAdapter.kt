/*
 * Writes a FindTripsPageOptionsInput as JSON fields for request variables and throws if asked to
 * read one. The fields limit, afterCursor, orderByDirection and orderBy are each optional and are
 * written in that order only when Present. With limit = Present(10) and afterCursor =
 * Present("c1"), the output is "limit": 10, "afterCursor": "c1" and nothing else.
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
import no.priteria.nrkut.type.FindTripsPageOptionsInput

object FindTripsPageOptionsInput_InputAdapter : Adapter<FindTripsPageOptionsInput> {

  /**
   * An input type never appears in a response, so decoding throws IllegalStateException straight
   * away.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindTripsPageOptionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FindTripsPageOptionsInput) {
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.afterCursor is Optional.Present) {
      writer.name("afterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.afterCursor)
    }
    if (value.orderByDirection is Optional.Present) {
      writer.name("orderByDirection")
      NTB_OrderByDirectionEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderByDirection)
    }
    // A Present(null) orderBy writes "orderBy": null through the nullable enum adapter.
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      NTB_FindTripsPageOptionsOrderByTypeEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderBy)
    }
  }
}
