/*
 * Writes a FindCheckinsPageOptionsInput as JSON fields for request variables and cannot be
 * decoded. Each of its four fields is optional and is emitted only when set, in declaration order;
 * there are no begin or end object calls here, so the enclosing object is the caller's job.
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
import no.priteria.nrkut.type.FindCheckinsPageOptionsInput

object FindCheckinsPageOptionsInput_InputAdapter : Adapter<FindCheckinsPageOptionsInput> {

  /**
   * Decoding always throws IllegalStateException, since this type is only ever written as input.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCheckinsPageOptionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FindCheckinsPageOptionsInput) {
    // A Present(null) limit still writes "limit": null, which differs from leaving the key out
    // when the field is Absent.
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
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      FindCheckinsPageOptionsOrderByTypeEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderBy)
    }
  }
}
