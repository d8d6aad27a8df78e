/*
 * Serializes a FindCabinsPageOptionsInput into JSON fields for GraphQL request variables, and
 * decoding one is refused. toJson writes name/value pairs only, in the fixed order limit,
 * afterCursor, orderByDirection, orderBy, and never opens or closes an object, so the caller must
 * write the surrounding braces.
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
import no.priteria.nrkut.type.FindCabinsPageOptionsInput

object FindCabinsPageOptionsInput_InputAdapter : Adapter<FindCabinsPageOptionsInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCabinsPageOptionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FindCabinsPageOptionsInput) {
    // Optional.Absent leaves the key out entirely, while Present(null) writes an explicit JSON
    // null; for example, limit = Present(20) with every other field Absent yields only "limit":
    // 20.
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
      // The enum adapter is made null-tolerant first, then present() unwraps the Optional before
      // delegating to it.
      NTB_OrderByDirectionEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderByDirection)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      NTB_FindCabinsPageOptionsOrderByTypeEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderBy)
    }
  }
}
