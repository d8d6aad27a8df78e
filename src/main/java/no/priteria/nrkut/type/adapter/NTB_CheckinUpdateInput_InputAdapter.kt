/*
 * Serializes an NTB_CheckinUpdateInput to JSON fields for request variables, sending only the
 * fields the caller set, and refuses decoding. comment, commentDisabled and mediaId are each
 * Optional: Absent omits the key, while Present(null) sends an explicit null. No object braces are
 * written here.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_CheckinUpdateInput

object NTB_CheckinUpdateInput_InputAdapter : Adapter<NTB_CheckinUpdateInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NTB_CheckinUpdateInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NTB_CheckinUpdateInput) {
    if (value.comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
    }
    // commentDisabled goes through the nullable Boolean adapter, so Present(true) writes true and
    // Present(null) writes null.
    if (value.commentDisabled is Optional.Present) {
      writer.name("commentDisabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.commentDisabled)
    }
    // mediaId is written as a JSON number, or as null, through the nullable Int adapter.
    if (value.mediaId is Optional.Present) {
      writer.name("mediaId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.mediaId)
    }
  }
}
