/*
 * Writes an NTB_MyUserUpdateInput as the fields of a JSON object for a GraphQL request. Each of
 * its eleven fields is an Optional, and only Present ones are written, so Absent leaves the field
 * out while Present(null) sends an explicit null. Each field's name is written first, then its
 * value through an adapter chosen for its type. The caller must already have opened the enclosing
 * JSON object. Reading is not supported.
 */
package no.priteria.nrkut.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import no.priteria.nrkut.type.NTB_MyUserUpdateInput

/**
 * A stateless singleton, so one instance serves every write.
 */
object NTB_MyUserUpdateInput_InputAdapter : Adapter<NTB_MyUserUpdateInput> {
  /**
   * Fields come out in the order the checks appear, and a field is never written twice.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NTB_MyUserUpdateInput
  ) {
    // The name is written only inside the Present branch, so no name is ever left without a value.
    // For example, email = Present(null) gives "email": null, and Absent gives nothing.
    if (value.email is Optional.Present) {
      writer.name("email")
      // present() unwraps the Optional.Present and hands its inner value, which may be null, to
      // the nullable string adapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.email as Optional.Present)
    }
    if (value.username is Optional.Present) {
      writer.name("username")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.username as Optional.Present)
    }
    if (value.publicProfile is Optional.Present) {
      writer.name("publicProfile")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.publicProfile as Optional.Present)
    }
    if (value.birthday is Optional.Present) {
      writer.name("birthday")
      // birthday is written with the untyped any-value adapter instead of a string adapter, so it
      // goes out as whatever value the Present holds.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.birthday as Optional.Present)
    }
    if (value.biography is Optional.Present) {
      writer.name("biography")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.biography as Optional.Present)
    }
    if (value.mediaId is Optional.Present) {
      writer.name("mediaId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.mediaId as Optional.Present)
    }
    if (value.stravaOwnerId is Optional.Present) {
      writer.name("stravaOwnerId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.stravaOwnerId as Optional.Present)
    }
    if (value.stravaAccessData is Optional.Present) {
      writer.name("stravaAccessData")
      // obj() wraps the nested input adapter so it is written inside its own object braces, and
      // nullable() lets Present(null) become a JSON null.
      NTB_StravaAccessDataInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.stravaAccessData as Optional.Present)
    }
    if (value.garminOwnerId is Optional.Present) {
      writer.name("garminOwnerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.garminOwnerId as Optional.Present)
    }
    if (value.garminAccessData is Optional.Present) {
      writer.name("garminAccessData")
      // Written the same way as stravaAccessData, delegating to the Garmin input adapter for the
      // nested fields.
      NTB_GarminAccessDataInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.garminAccessData as Optional.Present)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.name as Optional.Present)
    }
  }

  /**
   * Input types are only ever sent, so any attempt to parse one fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NTB_MyUserUpdateInput = throw IllegalStateException("Input type used in output position")
}
