/*
 * Serializes a FindReportsPageOptionsInput for GraphQL variables; the adapter is write-only, and
 * fromJson throws. toJson checks each of the four Optional fields in turn and writes its key and
 * value only when Present. It never begins or ends an object, so it relies on the caller for the
 * enclosing braces.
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
import no.priteria.nrkut.type.FindReportsPageOptionsInput

object FindReportsPageOptionsInput_InputAdapter : Adapter<FindReportsPageOptionsInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindReportsPageOptionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FindReportsPageOptionsInput) {
    // Testing for Present rather than for null means an Absent field is left out of the payload
    // instead of being sent as null.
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
      // orderBy goes through the report-specific enum adapter, while orderByDirection uses the
      // shared direction adapter.
      NTB_FindReportsPageOptionsOrderByTypeEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderBy)
    }
  }
}
