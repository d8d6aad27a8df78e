/*
 * Converts the update-my-checkin mutation response, a three-level tree: Data holds
 * ntb_updateMyCheckin, which Ntb_updateMyCheckin handles, and that object's optional media is
 * handled by Media. Reading flows down through nested obj() wrappers, and each level picks up its
 * fields by the index selectName returns until no known name remains. id and uri are required and
 * enforced with !!, while comment and media may be absent or JSON null and then stay null. toJson
 * mirrors the reads, writing each level's fields in list order inside an object the wrapper opens.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.UpdateMyCheckinMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object UpdateMyCheckinMutation_ResponseAdapter {

  object Data : Adapter<UpdateMyCheckinMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ntb_updateMyCheckin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateMyCheckinMutation.Data {
      var ntb_updateMyCheckin: UpdateMyCheckinMutation.Ntb_updateMyCheckin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ntb_updateMyCheckin = Ntb_updateMyCheckin.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateMyCheckinMutation.Data(
        ntb_updateMyCheckin = ntb_updateMyCheckin!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMyCheckinMutation.Data
    ) {
      writer.name("ntb_updateMyCheckin")
      Ntb_updateMyCheckin.obj().toJson(writer, customScalarAdapters,
          value.ntb_updateMyCheckin)
    }
  }

  object Ntb_updateMyCheckin : Adapter<UpdateMyCheckinMutation.Ntb_updateMyCheckin> {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson, so reordering one without the
     * other would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "comment", "media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateMyCheckinMutation.Ntb_updateMyCheckin {
      var id: Int? = null
      var comment: String? = null
      var media: UpdateMyCheckinMutation.Media? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null, so comment ends up null both when the key is
          // absent and when its value is null.
          1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() yields null for a JSON null before obj() would try to open an object, so a
          // media value of null does not fail.
          2 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is forced with !!, so a response without id throws a NullPointerException here,
      // while comment and media pass through as read.
      return UpdateMyCheckinMutation.Ntb_updateMyCheckin(
        id = id!!,
        comment = comment,
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMyCheckinMutation.Ntb_updateMyCheckin
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("comment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
      writer.name("media")
      // A null media is written as JSON null rather than left out, so the media key is always
      // present in the output.
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Media : Adapter<UpdateMyCheckinMutation.Media> {
    val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateMyCheckinMutation.Media {
      var uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // uri is required; if its key never appears, the loop ends with the variable null and
          // uri!! below throws.
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateMyCheckinMutation.Media(
        uri = uri!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateMyCheckinMutation.Media
    ) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }
}
