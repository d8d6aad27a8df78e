/*
 * Reads and writes the create-media mutation's response, which holds a nullable ntb_createMedia
 * object carrying one required integer id. Data wraps the nested adapter in obj() and then
 * nullable(), so a JSON null passes through as a null field in both directions. Ntb_createMedia
 * reads keys until none matches its RESPONSE_NAMES list.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.CreateMediaMutation

object CreateMediaMutation_ResponseAdapter {

  object Data : Adapter<CreateMediaMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateMediaMutation.Data {
      var ntb_createMedia: CreateMediaMutation.Ntb_createMedia? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The null check in nullable() comes before obj(), so a null value skips the nested
          // object reading.
          0 -> ntb_createMedia = Ntb_createMedia.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateMediaMutation.Data(
        ntb_createMedia = ntb_createMedia
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateMediaMutation.Data) {
      writer.name("ntb_createMedia")
      Ntb_createMedia.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_createMedia)
    }

    val RESPONSE_NAMES = listOf("ntb_createMedia")
  }

  object Ntb_createMedia : Adapter<CreateMediaMutation.Ntb_createMedia> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateMediaMutation.Ntb_createMedia {
      var id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only "id" is listed, so any other result from selectName ends the loop.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id never appeared, the assertion throws even though the enclosing field itself may be
      // null.
      return CreateMediaMutation.Ntb_createMedia(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateMediaMutation.Ntb_createMedia) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf("id")
  }
}
