/*
 * Turns a FindListsPageOptionsInput into JSON fields for outgoing variables, and reading one from
 * JSON throws. Each field is tested in turn and written only when Present, so an input with every
 * field Absent writes nothing, leaving an empty object if the caller wraps it.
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
import no.priteria.nrkut.type.FindListsPageOptionsInput

object FindListsPageOptionsInput_InputAdapter : Adapter<FindListsPageOptionsInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindListsPageOptionsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FindListsPageOptionsInput) {
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // present() strips the Optional wrapper and hands the inner Int? to the nullable adapter,
      // which writes either null or the number.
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
      // orderBy uses its own list-specific enum adapter, while orderByDirection uses the same
      // direction adapter as the other paging-option adapters here.
      FindListsPageOptionsOrderByTypeEnum_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.orderBy)
    }
  }
}
