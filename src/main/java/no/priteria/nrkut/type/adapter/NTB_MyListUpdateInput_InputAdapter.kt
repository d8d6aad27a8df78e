/*
 * Serializes a list update with up to three keys: isShared, name and description. Each is written
 * through Apollo's nullable scalar adapters only when its Optional is Present, so a partial update
 * sends just the keys that were set.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_MyListUpdateInput

object NTB_MyListUpdateInput_InputAdapter : Adapter<NTB_MyListUpdateInput> {
  /**
   * Always throws IllegalStateException, since the type is write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_MyListUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_MyListUpdateInput,
  ) {
    // Present(null) writes "isShared": null, while Absent omits the key. present() only unwraps
    // the Optional, and NullableBooleanAdapter then writes true, false or null.
    if (value.isShared is Optional.Present) {
      writer.name("isShared")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.isShared)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.name)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.description)
    }
  }
}
