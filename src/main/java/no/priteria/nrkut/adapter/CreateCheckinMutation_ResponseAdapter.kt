/*
 * Converts the check-in mutation's response to CreateCheckinMutation.Data and back. The top-level
 * ntb_createCheckin may be null, through nullable(). When present, it is an object with two
 * required integers, entityId and id, read by Ntb_createCheckin. Data reaches that nested adapter
 * through obj(), which opens and closes the JSON object around it.
 */
package no.priteria.nrkut.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import no.priteria.nrkut.CreateCheckinMutation

object CreateCheckinMutation_ResponseAdapter {

  object Data : Adapter<CreateCheckinMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCheckinMutation.Data {
      var ntb_createCheckin: CreateCheckinMutation.Ntb_createCheckin? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here yields Data(ntb_createCheckin = null) instead of an error.
          0 -> ntb_createCheckin = Ntb_createCheckin.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateCheckinMutation.Data(
        ntb_createCheckin = ntb_createCheckin
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCheckinMutation.Data) {
      writer.name("ntb_createCheckin")
      Ntb_createCheckin.obj().nullable().toJson(writer, customScalarAdapters, value.ntb_createCheckin)
    }

    val RESPONSE_NAMES = listOf("ntb_createCheckin")
  }

  object Ntb_createCheckin : Adapter<CreateCheckinMutation.Ntb_createCheckin> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCheckinMutation.Ntb_createCheckin {
      var entityId: Int? = null
      var id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The branches must follow the RESPONSE_NAMES order of entityId then id. Swapping only
          // the list entries would swap the values: {"entityId":5,"id":12} would come out with
          // entityId 12.
          0 -> entityId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either integer is missing, its assertion throws, so a half-filled object never gets
      // built.
      return CreateCheckinMutation.Ntb_createCheckin(
        entityId = entityId!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCheckinMutation.Ntb_createCheckin) {
      writer.name("entityId")
      IntAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf("entityId", "id")
  }
}
