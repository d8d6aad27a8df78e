/*
 * Serializes an NTB_CreateCheckinInput into JSON fields for GraphQL variables and refuses to
 * decode. type and entityId are required and are always written first; userId and date follow only
 * when Present. The caller supplies the enclosing object.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_CreateCheckinInput

object NTB_CreateCheckinInput_InputAdapter : Adapter<NTB_CreateCheckinInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_CreateCheckinInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NTB_CreateCheckinInput) {
    // type is neither Optional nor nullable, so it is written unconditionally through the plain
    // enum adapter.
    writer.name("type")
    NTB_CheckinTypeEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("entityId")
    IntAdapter.toJson(writer, customScalarAdapters, value.entityId)

    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.date is Optional.Present) {
      writer.name("date")
      // date uses the nullable Any adapter, which writes whatever value it holds as generic JSON
      // rather than through a typed scalar adapter.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.date)
    }
  }
}
